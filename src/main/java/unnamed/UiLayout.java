/*
 * Shared layout constants: colour tables, label arrays and screen positions computed from
 * GameConfig's screen size and row height. The computed fields are set once, when the interface is
 * first initialized, so GameConfig must already hold the real screen size at that point; later
 * changes to GameConfig do not reach them. The examples below assume a 240 by 320 screen.
 */
package unnamed;

public interface UiLayout {

    /**
     * Font height plus two pixels, also fixed at initialization.
     */
    public static final int lineHeight = FontManager.getFont().getHeight() + 2;
    public static final int[] barColors = {
        0x631A02, 0xFFFFFF, 0xFFC8BA, 0xFFA429
    };
    /**
     * At width 240 this gives innerWidth 232 and contentWidth 216, and centerX becomes 120 - 108 =
     * 12, leaving a 12-pixel margin on each side of the content.
     */
    public static final int innerWidth = GameConfig.screenWidth - 8;
    public static final int contentWidth = GameConfig.screenWidth - 24;
    public static final int centerX = (GameConfig.screenWidth >> 1) - (contentWidth >> 1);
    public static final int[] tierColors = {
        0xf8f0d0, 0xffa429, 0xffc56b,
    };
    public static final int[] highlightColors = {
        0x631a02, 0xffa429, 0xffa429,
    };
    public static final int halfWidth = (GameConfig.screenWidth >> 1);
    public static final int halfHeight = (GameConfig.screenHeight >> 1);
    public static final int centerWidth = GameConfig.screenWidth >> 1;
    /**
     * Subtraction binds tighter than the shift, so this is (height - 25) / 2, which gives 147 at
     * height 320.
     */
    public static final int bottomY = GameConfig.screenHeight - 25 >> 1;
    public static final int midX = GameConfig.screenWidth / 2;
    /**
     * Division happens before multiplication, so the result is truncated to a multiple of 7:
     * height 320 gives 280, but 300 gives 37 * 7 = 259.
     */
    public static final int bottomOffset = GameConfig.screenHeight / 8 * 7;
    public static final int midXAlt = GameConfig.screenWidth >> 1;
    public static final int rowY = GameConfig.screenHeight - 20 >> 1;
    /**
     * Five less than rowY, which is (height - 20) / 2, so it follows the screen height: 150 - 5 =
     * 145 at height 320.
     */
    public static final int rightPanelX = rowY - 5;
    public static final short[] glowLevels = {
        33, 33, 33
    };
    public static final int bottomBarY = GameConfig.rowHeight + 20;
    /**
     * Three names, the same count as the three fireColors entries.
     */
    public static final String[] fireLevelNames = {"流畅", "火爆", "爆满"};

    public static final int[] fireColors = {
        0x92D050, 0xFFC000, 0xFF3C3C
    };
    public static final short[] progressSteps = {
        33, 66
    };
    public static final short[] progressBase = {50, 50};
    public static final short[] slotSizes = {25, 25, 25, 25};

    public static final int[] qualityColors = {
        0xFFFFFF, 0xD5353E, 0xFF6E76
    };

    public static final int[] tabColors = {
        0xFFFFFF, 0xFFC56B, 0x58C9FD
    };
    public static final int[] buttonColors = {
        0xFFFFFF, 0xF09D41, 0xF8F0D0
    };

    /**
     * Derived from the screen width, giving 214 at width 240.
     */
    public static final int menuRowY = GameConfig.screenWidth - 26;

    public static final String[] npcButtons = {"查看", "进入", "查找NPC", "世界地图", "返回"};
    public static final String[] bagLabel = {"背包"};
    public static final String[] playerInfoLabels = {"昵称", "使用等级", "移动速度"};
    public static final String[] dashes = {"--", "--", "--"};

    /**
     * Height minus 113, giving 207 at height 320.
     */
    public static final int listHeight = GameConfig.screenHeight - 38 - 30 - 32 - 13;

    public static final String[] levelNames = {"初级", "高级", "天书"};

    public static final int statusY = GameConfig.screenWidth - 24;

    public static final int[] borderColors = {
        0x631A02, 0xFFFFFF, 0xFFC8BA, 0xFFFFFF
    };
    /**
     * Multiplying before dividing truncates only once. With statusY 216 this gives 129 here, 154
     * for five-sevenths and 86 for two-fifths, and statusInnerWidth is 197.
     */
    public static final int threeFifthsStatusWidth = statusY * 3 / 5;
    public static final int statusInnerWidth = statusY - 19;
    public static final int fiveSeventhsStatusWidth = statusY * 5 / 7;
    public static final String[] roleNames = {"主", "被"};
    public static final int twoFifthsStatusWidth = statusY * 2 / 5;
    /**
     * Same formula, and so the same value, as threeFifthsStatusWidth.
     */
    public static final int threeFifthsColumnX = statusY * 3 / 5;
    public static final int fullStatusWidth = statusY;
    public static final String[] columnHeaders = {"名", "类", "级", "键"};
    public static final String[] itemHeaders = {"名", "品质", "加成点"};
    public static final String[] teamTabs = {"队1", "队2"};
    public static final String[] friendTabs = {"好友", "黑名", "仇人"};
    public static final String[] tabLetters = {"综", "世", "族", "区", "帮", "队", "私", "系"};
    public static final String[] masterTabs = {"我的师傅", "我的徒弟"};
    public static final String[] schoolTabs = {"我的师傅", "我的同门"};
    public static final String[] loveInfoLabels = {"恋人：", "等级：", "职业：", "种族：", "帮派："};
    public static final String[] loveStatLabels = {"爱情值：", "爱情排名：", "爱情天数：", "爱情等级："};
    public static final String[] searchButtons = {"已   接", "搜   索"};
    public static final String[] battleTabs = {"基础", "战斗", "荣誉", "状态"};
    public static final String[] profileLabels = {"昵称：", "职业：", "等级：", "性别：", "种族："};
    public static final int[] hintColors = {
        0x46D71B, 0x4C6644
    };
    public static final String[] itemTabs = {"技能", "药水", "功能", "宠物", "宝物"};
    public static final String[] columnTitles = {"标题", "日期"};
    public static final String[] pageButtons = {"上一页", "下一页"};
    public static final int[] selectedColors = {
        0xF09D41, 0xFDF0BA
    };
    public static final int[] unselectedColors = {
        0xAC7443, 0xE4D192
    };
    public static final String[] materialTabs = {"装备", "药水", "材料"};
    public static final int[] pressedColors = {
        0xE4D192, 0xFDF0BA
    };
    public static final int[] warnColors = {
        0xB7832B, 0xFAE593
    };
    public static final int[] normalColors = {
        0xE4D192, 0xFDF0BA
    };
    public static final short[] iconIds = {19, 18, 18, 17, 16, 10};

    public static final byte[][] gridCells = {
        {1, 1},
        {2, 1},
        {3, 1},
        {4, 1},
        {1, 5},
        {2, 5},
        {3, 5},
        {4, 5},
        {1, 2},
        {1, 4}
    };
    public static final int[] shadowColors = {
        0xAD7F52, 0x631A02, 0xFFD3943E, 0xFFA429
    };
    public static final int[] innerShadowColors = {
        0xAD7F52, 0x631A02, 0xFFD3943E
    };
    public static final int[] tooltipColors = {
        0xFDF0BA, 0xE4D192
    };
    public static final short halfScreenX = (short) (GameConfig.screenWidth / 2);
    public static final short centerRowX = (short) (GameConfig.rowHeight + 5);
    public static final String[] holeLabels = {"未打孔", "未镶嵌", "碎裂", "完整", "闪光"};

    /**
     * Four 50 by 50 squares, one per screen edge, each row starting with x, y, width and height.
     * The left and right squares are centred vertically and the top and bottom ones horizontally.
     * At 240 by 320 they sit at (0,135), (190,135), (95,0) and (95,270).
     */
    public static final int[][] edgeButtons = {
        {0, GameConfig.screenHeight - 50 >> 1, 50, 50, 3, 31},
        {GameConfig.screenWidth - 50, GameConfig.screenHeight - 50 >> 1, 50, 50, 4, 32},
        {GameConfig.screenWidth - 50 >> 1, 0, 50, 50, 1, 29},
        {GameConfig.screenWidth - 50 >> 1, GameConfig.screenHeight - 50, 50, 50, 2, 30}
    };

    public static final String[] fileActions = {"查看", "删除", "上传"};
    public static final String[] uploadModes = {"快速上传", "乐号上传"};
}
