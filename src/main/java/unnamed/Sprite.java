package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * A character on the map grid, drawn from its animation with its feet at posX, posY.
 */
public abstract class Sprite {
    public int npcId;
    public String name = "";
    public String kind;
    public byte layer;
    public byte direction;
    public byte animFrame;
    public byte speed;
    public Vector effects;
    public boolean visibleName;
    public boolean showName;
    public boolean highlight;
    public boolean isCustom;
    public short boxWidth;
    public short boxHeight;
    public short tileX;
    public short tileY;
    public byte gridCol;
    public byte gridRow;
    public int posX;
    public int posY;
    public short offsetX;
    public short offsetY;
    public byte colIndex;
    public byte rowIndex;
    public short pixelWidth;
    public short height;
    public byte levelBadge;
    public Animation animation;
    public Animation selected;

    /** Put the sprite on a grid cell. */
    public void setTile(byte col, byte row) {
        gridCol = col;
        gridRow = row;
        // Set after gridCol and gridRow, since calcX and calcY read them.
        posX = calcX();
        posY = calcY();
    }

    /** A packed count of cells, at least one. */
    public byte toTileIndex(byte cells) {
        // Zero or a negative count gives 1, and 3 stays 3.
        return cells < 1 ? 1 : cells;
    }

    /** The slot of a sprite of colIndex columns and the given rows. */
    public int calcLevel(int rows) {
        // colIndex goes in as the width.
        return computeSlot(colIndex, rows);
    }

    public abstract int computeSlot(int width, int height);

    /** Face a direction (the animation's row) and show frame action of it; -1 starts the row over. */
    public void refresh(byte action, byte direction) {
        this.direction = direction;
        if (animation != null) {
            animation.setState(direction);
            // A negative action only switches the row.
            if (action >= 0) {
                animation.setFrame(action);
            }
        }
    }

    public void setAnimation(int frame) {
        if (animation != null) {
            animation.setFrame(frame);
        }
    }

    public void cleanup() {
        if (animation != null) {
            animation.stop();
        }
    }

    public void draw(Graphics g, int x, int y) {
        if (animation != null) {
            animation.draw(g, x, y);
        }
    }

    /** X of the middle of the sprite's cell. */
    public int calcX() {
        // With tileWidth 16, column 3 gives 48 + 8 = 56.
        return gridCol * GameData.getInstance().tileWidth + (GameData.getInstance().tileWidth >> 1);
    }

    /** Y of the bottom of the sprite's cell. */
    public int calcY() {
        // With tileHeight 16, row 5 gives 96, the top edge of row 6, so the feet rest on the
        // cell's bottom.
        return (gridRow + 1) * GameData.getInstance().tileHeight;
    }
}
