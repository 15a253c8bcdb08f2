/*
 * Holds a shared table of resource rows, each three strings, the third either ui or ingame.
 */
package unnamed;

public interface GameResources
{
    //资源图片信息
    public static final String res[][] =
    {
        {"frame", "frame", "ui"},
        {"bagfont", "bagfont", "ui"},
        {"tab", "tab", "ui"},
        {"tortoise", "tortoise", "ingame"},
        {"309", "309", "ui"},
        {"money", "money", "ui"}
    };
}
