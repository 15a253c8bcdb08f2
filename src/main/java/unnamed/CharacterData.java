/*
 * Plain mutable record for one character, with public fields for stats, position, animation and
 * team data, plus a static helper that derives sign from speed. The position-and-kind constructor
 * sets only those three fields and leaves every other field at its declared default.
 */
package unnamed;

public class CharacterData {
    public int index;
    public String name;
    public int hp;
    public int mp;
    public short speed;
    public byte level;
    public byte jobType;
    public byte gender;
    public byte race;
    public short attack;
    public short defense;
    public byte stance;
    public String description;

    public byte slot = -1;
    public short direction;
    public boolean active;
    public short maxHealth;
    public short[] skillLevels;
    public short posX;
    public short posY;
    public String title;
    public byte rangeLevel;
    public byte facing;
    public byte state;
    public short frame;
    public int timestamp;
    public byte flag;
    public String mapName;
    public byte stepDirection = 1;
    public byte target;
    public byte sign = 1;
    public long lastTick = 0L;
    public short gold = 0;
    public short exp = 0;
    public byte kind = 0;
    public short cooldown;
    public byte team = 0;
    public byte layer;

    public boolean dead = false;

    /**
     * Positive speed gives sign -1, while zero or negative speed gives 1; a null character is
     * ignored.
     */
    public static void updateFacing(CharacterData c) {
        if (c != null) {
            if (c.speed > 0) {
                c.sign = -1;
            } else {
                c.sign = 1;
            }
        }
    }

    public CharacterData() {
    }

    public CharacterData(short posX, short posY, byte kind) {
        this.posX = posX;
        this.posY = posY;
        this.kind = kind;
    }
}
