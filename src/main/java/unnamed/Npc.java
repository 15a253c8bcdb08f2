package unnamed;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * Non-player character entity.
 *
 * Extends Sprite with slot computation, name and bubble drawing
 * and task icon rendering.
 */
public class Npc extends Sprite {

    public byte task;

    /**
     * Visibility flag for the task icon.
     */
    public boolean visible;

    public boolean isServer;

    /**
     * NPC title, drawn in angle brackets above the name.
     */
    public String title = "";

    public String subtitle;

    /**
     * Wrapped text lines shown in the bubble.
     */
    public String[] lines;

    /** The bubble is drawn while this is above zero. */
    public byte boxMode;

    /**
     * Whether the name labels and bubble are drawn.
     */
    public boolean drawable;

    public boolean hasTask;

    public boolean ready;

    /**
     * Whether this NPC has been put into the NPC map.
     */
    public boolean registered;

    /** Task icon animations. */
    public Animation[] tasks;

    public int taskIndex;

    /** Initialize NPC sprite with position and properties.
     */
    public void init(int id, byte x, byte y) {
        // Sprite sets the tile position before the NPC fields below are filled.
        super.setTile(x, y);

        npcId = id;
        animFrame = 1;
        // Six icon slots, but setTask only fills slots 0, 1 and 3. cleanup and draw index this
        // array, so init must run before either of them.
        tasks = new Animation[6];
        direction = 2;
        registered = false;
        drawable = true;
        speed = 4;
        ready = true;
        // Starts with room for one effect and grows one slot at a time.
        effects = new Vector(1, 1);
        visibleName = true;
        boxWidth = 37;
        boxHeight = 37;
    }

    /**
     * Set the bubble text lines.
     */
    public void setLines(String text) {
        // Wraps at half the screen width, so GameConfig.screenWidth must be set first. A width of
        // 240 allows lines up to 120 pixels.
        lines = TextUtil.wrap(text, GameConfig.screenWidth / 2);
    }

    /**
     * Load NPC data and create its animation.
     */
    public void load(int id, short index, short packedImage, boolean isServer) {
        this.isServer = isServer;
        tileX = GameUtils.readBits(index, 0);
        tileY = GameUtils.readBits(packedImage, 1);

        kind = "npc";
        layer = 3;

        colIndex = super.toTileIndex((byte) GameUtils.readBits(index, 3));
        rowIndex = super.toTileIndex((byte) GameUtils.readBits(index, 5));
        // Sixteen pixels per column, so colIndex 3 gives 48.
        pixelWidth = (short) (colIndex * 16);
        height = GameUtils.readBits(index, 4);

        // The sprite name is built from npcId, so init must set npcId before load runs.
        animation = GameUtils.createSprite(
                layer,
                GameUtils.joinNames(npcId + "", tileX + ""),
                tileY + "",
                tileX + "",
                kind, false, false);

        // Fallback: if the image or frames are missing, use the fixed box size
        if (animation.getImage() == null || animation.getFrames() == null) {
            // Marks the NPC as using the fixed 37 by 37 box from init. computeSlot then applies
            // its formula.
            isCustom = true;
            animation = GameUtils.createSprite(
                    layer,
                    GameUtils.joinNames(npcId + "", tileX + ""),
                    boxHeight + "",
                    boxWidth + "",
                    kind);
        }

        levelBadge = (byte) calcLevel(rowIndex);
        selected = GameData.getInstance().selected;

        offsetX = 0;
        // The negative height lifts the anchor so the labels sit above the sprite; height 40 gives
        // -40.
        offsetY = (short) -this.height;
        refresh((byte) -1, direction);
        setAnimation(0);
    }

    /**
     * Set the task type for this NPC and create its task animation.
     *
     * Types 1 to 3 map to icon slots 0, 1 and 3.
     */
    public void setTask(byte type) {
        task = type;

        // Types outside 1 to 3 are still stored, but they create no icon and leave taskIndex as it
        // was.
        if (task > 0 && task < 4) {
            if (task == 1) {
                taskIndex = 0;
            } else if (task == 2) {
                taskIndex = 1;
            } else if (task == 3) {
                taskIndex = 3;
            }

            tasks[taskIndex] = GameUtils.createSprite(
                    3, GameUtils.joinNames("npctask" + taskIndex, "npctask"),
                    "npctask", "npctask", "ingame");
            tasks[taskIndex].setState(taskIndex);
        }

    }

    /**
     * Clean up NPC resources and stop task animations.
     */
    public void cleanup() {
        super.cleanup();

        // Needs the tasks array from init. Only the slot of the latest task type is stopped.
        if (tasks[taskIndex] != null) {
            tasks[taskIndex].stop();
        }
    }

    /**
     * Compute the slot.
     *
     * Formula: columns * 4 + rows + 1.
     */
    public int computeSlot(int width, int height) {
        int slot = 0x1;

        if (isServer || isCustom) {
            // Width 2 and height 3 give 2*4+3+1 = 12. Without the server or custom flag the slot
            // is always 1.
            slot = width * 0x4 + height + 0x1;
        }

        return slot;
    }

    /**
     * Draw the NPC character and task icon with scroll offset.
     */
    public void draw(Graphics g) {
        // Converts world coordinates to screen coordinates by subtracting the camera position.
        draw(g, posX - GameData.getInstance().cameraX, posY - GameData.getInstance().cameraY);
    }

    /**
     * Draw the NPC character at offset and its task icon.
     */
    public void draw(Graphics g, int x, int y) {
        super.draw(g, x, y);

        if (showName && visible) {
            if (task > 0 && task < 4 && tasks[taskIndex] != null) {
                // The icon sits 15 pixels right of x, and 20 pixels above the top of the sprite's
                // half height.
                tasks[taskIndex].draw(g, x + 15, y - height / 2 - 20);
            }
        }
    }

    /**
     * Draw NPC name with highlight support and dialog bubble.
     */
    public void drawName(Graphics g, byte mode) {
        if (!drawable) {
            return;
        }

        int centerX = posX + offsetX - GameData.getInstance().cameraX;
        int centerY = posY + offsetY - GameData.getInstance().cameraY;

        // Draw title above name
        if (mode != Layer.hidden) {
            int yOffset = 0;

            if (highlight) {
                if (!title.equals("")) {
                    TextUtil.drawOutlinedString(g, "<" + title + ">", centerX, centerY, 0xDB4FF, 0x4C49, Graphics.HCENTER | Graphics.BOTTOM);
                    // The title is drawn at centerY. The name moves up one font height only when a
                    // title was drawn.
                    yOffset -= GameConfig.fontHeight;
                }
                if (!name.equals("")) {
                    TextUtil.drawOutlinedString(g, name, centerX, centerY + yOffset, 0x24FFC4, 0xA6B4C, Graphics.HCENTER | Graphics.BOTTOM);
                }
            } else {
                if (!title.equals("")) {
                    TextUtil.drawOutlinedString(g, "<" + title + ">", centerX, centerY, 0xD20023, 0xFAB1B1, Graphics.HCENTER | Graphics.BOTTOM);
                    yOffset -= GameConfig.fontHeight;
                }
                if (!name.equals("")) {
                    TextUtil.drawOutlinedString(g, name, centerX, centerY + yOffset, 0xD20023, 0xFAB1B1, Graphics.HCENTER | Graphics.BOTTOM);
                }

            }
        }

        // Draw dialog bubble above name
        if (boxMode > 0) {
            // Requires lines to have been set by setLines and to be non-empty. Two lines at font
            // height 12 give 28 pixels.
            int bubbleHeight = GameConfig.fontHeight * lines.length + 0x4;
            // The width comes from the first line only, plus 12 pixels.
            int textWidth = GameConfig.smallFont.stringWidth(lines[0]);
            int bubbleWidth = textWidth + 0xC;
            int bubbleY = centerY - bubbleHeight;
            int bubbleX = centerX - bubbleWidth / 2;

            TipRenderer.getInstance().draw(g, bubbleX, bubbleY, lines, (byte) 0x3);
        }
    }

    /** Return NPC name for display, or the title if the name is empty.
     */
    public String getDisplayName() {
        // name must not be null. An empty name falls back to the title, even when the title is
        // empty too.
        return name.length() > 0 ? name : title;
    }

    /**
     * Put this NPC into the NPC map.
     */
    public void register() {
        // Refresh the quest view when this is the current quest NPC
        if (GameData.getInstance().questState == 1
                && GameData.getInstance().currentNpcId == npcId) {
            // The refresh runs before the NPC is put into the map.
            QuestManager.instance.refresh();
        }

        registered = true;

        if (GameData.getInstance().npcMap == null) {
            // Created lazily, and place sets it back to null when the last NPC leaves, so readers
            // must null-check.
            GameData.getInstance().npcMap = new Hashtable(1);
        }

        // A second NPC with the same id replaces the first.
        GameData.getInstance().npcMap.put(new Integer(npcId), this);
    }

    /**
     * Place the NPC at a grid position and append it to the scene's NPC slots.
     */
    public void place(byte col, byte row) {

        // Toggles registration. An unregistered NPC is registered and counted; a registered one
        // still in the map is removed and uncounted.
        if (!registered) {
            register();
            Scene.getInstance().npcCount++;
            NpcManager.getInstance().add(this);
        } else if (GameData.getInstance().npcMap.containsKey(new Integer(npcId))) {
            Scene.getInstance().npcCount--;
            GameData.getInstance().npcMap.remove(new Integer(npcId));

            if (GameData.getInstance().npcMap.isEmpty()) {
                GameData.getInstance().npcMap = null;
            }
            registered = false;
        }

        gridCol = col;
        gridRow = row;
        posX = calcX();
        posY = calcY();
        refresh((byte) 0, (byte) 2);

        // Grows by exactly one row per call and copies the old rows, so every call adds a slot,
        // even one that just unregistered the NPC.
        if (Scene.getInstance().npcSlots == null) {
            Scene.getInstance().npcSlots = new byte[1][2];
        } else {
            byte[][] tempSlots = Scene.getInstance().npcSlots;
            Scene.getInstance().npcSlots = new byte[tempSlots.length + 1][2];
            System.arraycopy(tempSlots, 0, Scene.getInstance().npcSlots, 0, tempSlots.length);
        }

        // The row goes in index 0 and the column in index 1, the reverse of the argument order.
        Scene.getInstance().npcSlots[Scene.getInstance().npcSlots.length - 1][0] = gridRow;
        Scene.getInstance().npcSlots[Scene.getInstance().npcSlots.length - 1][1] = gridCol;
        NpcManager.getInstance().show(this);
    }
}
