/*
 * Shared static configuration: sound and music switches, a few colours and panel sizes, fixed
 * label tables for menus, tabs and options, and mutable slots for the current mode, tab,
 * background image and selected name list. The final tables are still plain arrays, so callers can
 * change their entries. rechargeCardNames and selectedNames are not final, so they can also be
 * replaced outright.
 */
package unnamed;

import javax.microedition.lcdui.Image;

public class GameConstants {
    public static boolean soundEnabled = false;
    public static boolean musicEnabled = false;

    /**
     * Colours here are 24-bit RGB values with no alpha byte.
     */
    public static int colorMagenta = 0xff00ff;
    public static int colorGreen = 0x00ff00;
    public static int colorDefault = 0x129232;

    public static int panelWidth = 40;
    public static int panelHeight = 30;

    public static short defaultDelay = 20;

    public static final String[] chatChannelNames = {"显示效果", "世界聊天", "种族聊天", "区域聊天", "私人聊天", "玩家信息", "天气效果", "屏蔽玩家", "聊天行数", "自动选择"};

    public static final String[] switchOptions = {"开启", "关闭"};

    public static final String[] defaultOptions = {"默认", "左"};

    public static final String[] rankColumnNames = {"名称", "等级", "帮派", "职业", "血条", "无显示"};

    public static final String[] lineCountOptions = {"2行", "4行", "6行"};

    public static final String[] gradeNames = {"普通", "豪华"};

    public static final String[] actionMenuNames = {"确定", "取消", "返回", "菜单", "操作", "攻击", "添加", " 查看", "世界", "更改", " 保存", "回城", "接受", "完成", "拾取", "接收", "回复", "交谈", "强化", "细节", "传送", "离开", "购买", "搜索", "升级", "复活丹", "寻路", " 进入", "出售", "困难", "简单", "绑定"};

    public static final String[] developerInfo = {"开发商：示例游戏", "客服电话：000-000-0000 ", "QQ群：100000000", "客服邮箱：support@mail.example"};

    public static final String[] dialKeys = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "*", "0", "#"};

    public static final String[] mainMenuNames = {"人物", "宠物", "背包", "社交", "商城", "地图", "任务", "技能", "服务", "设置", "离开", "活动"};

    public static final String[] pointShopNames = {"点数商店", "点数充值", "其它服务"};

    public static final String[] expansionNames = {"包裹扩容", "邮箱服务", "兽栏扩容"};

    public static final String[] rechargeNames = {"给自己充值", "为他人充值", "充值记录", "消费记录"};

    public static String[] rechargeCardNames = {"移动充值卡充值", "联通充值卡充值", "骏网卡充值", "支付宝充值", "手机话费充值", "移动短信充值"};

    public static final String[] mapNames = {"地图"};

    public static final String[] statTabNames = {"属性", "装备", "摆摊", "排行"};

    public static final String[] battleLifeNames = {"战斗", "生活"};

    public static final String[] socialTabNames = {"聊天", "好友", "队伍", "师徒", "邮件", "帮派", "婚姻", "搜索"};

    public static final String[] inputRecordNames = {"输入", "记录"};

    public static final String[] toolbarNames = {"宝典", "指南", "新手", "高手", "活动", "公告", "搜索"};

    public static final String[] shortcutNames = {"快捷键", "系统"};

    public static final String[] exitNames = {"换角色", "退出"};

    public static final String[] supportNames = {"脱离卡", "提问", "客服", "论坛"};

    public static final String[] craftNames = {"草药萃取", "宝石加工", "工艺制作", "铁器锻造"};

    /**
     * Holds 19 codes, the same count as iconOrder and as the non-empty labels at the front of
     * quickMenuNames.
     */
    public static final byte[] menuKeyCodes = {5, 6, 7, 8, 9, 10, 11, 14, 16, 17, 18, 19, 20, 24, 29, 31, 32, 30, 33};

    /**
     * Twenty-five entries: 19 labels followed by six empty strings, so reading any index from 19
     * to 24 yields an empty label rather than an exception.
     */
    public static final String[] quickMenuNames = {"帮派列表", "好友列表", "任务列表", "聊天输入", "人物状态", "聊天记录", "角色信息切换", "装备背包", "小地图", "选择敌方", "选择友方", "信箱", "组队界面", "屏蔽玩家", "向上行走", "向左行走", "向右行走", "向下行走", "自动行走", "", "", "", "", "", ""};

    public static final byte[] iconOrder = {19, 18, 14, 5, 16, 6, 9, 15, 8, 26, 25, 22, 17, 24, 1, 2, 3, 4, 23};

    public static final String[] shortcutMenuNames = {"充值", "扩包", "背包", "战技", "属性", "聊天", "好友", "队伍", "帮派", "客服", "系统", "脱卡"};

    /**
     * These have no initializer, so currentMode and currentTab start at zero and backgroundImage
     * at null until something assigns them.
     */
    public static byte currentMode;
    public static short currentTab;
    public static Image backgroundImage;

    /**
     * Null until assigned, so readers must handle the unset case.
     */
    public static String[] selectedNames;
}
