package unnamed;

import java.util.Vector;

/**
 * An object on a map tile, drawn from its sprite with its bottom centre at x, y.
 */
public class GameObject {
    public byte tileX;
    public byte tileY;
    public int x;
    public int y;
    public byte priority;
    public Vector entries;
    public boolean enabled;
    public byte kind;
    public byte variant;
    public short id;
    public short index;
    public Animation sprite;
    public byte layer;
    public short width;
    public short height;
    public boolean drawable;
    public byte depth;
    public String label = "";

    /** X of the middle of the object's tile. */
    public int computeX() {
        return tileX * GameData.getInstance().tileWidth + (GameData.getInstance().tileWidth >> 1);
    }

    /** Y of the bottom of the object's tile. */
    public int computeY() {
        return (tileY + 1) * GameData.getInstance().tileHeight;
    }

    /** Set the draw order: a priority (-1 keeps it) and a depth. */
    public void setDepth(byte priority, byte depth) {
        if (priority >= 0) {
            this.priority = priority;
        }
        this.depth = depth;
    }

    public void setIndex(int index) {
        this.index = (short) index;
    }

    /** The key that a sprite of this name is kept under. */
    public String findSprite(String name) {
        return GameUtils.joinNames(name, name);
    }
}
