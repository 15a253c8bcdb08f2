package unnamed;

/**
 * 
 * <p>          定义一条道具信息
 */
public class ItemRecord
{
    /**道具标题*/
    public String title;
    /**道具id*/
    public int id;
	/**道具拥有的个数*/
    public int count;
    /**道具有效时间*/
    public short timer;
    /**道具等级*/
    public short level;
    /**道具描述信息*/
    public String description = "";
    /**道具相关名称标识*/
    public String[] labels;
    /**道具相关名称对应的值*/
    public short[] flags;
    /**道具相关名称对应的值*/
    public int[] values;
    /**
     * These stay null until assigned; only description gets a default.
     */
    public short[] slots;
    public short[] costs;
}
