/*
 * A tile-placed object that shows a task sprite and, while active, a quest-item animation and an
 * outlined label. Callers run setup to place it, then decodeState to unpack its fields and build
 * sprites; update advances the animations and draw renders them relative to the camera. reset
 * drops both sprites, so update and draw stop.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class QuestState extends GameObject
{
	public byte mode;
	public boolean active;
	public boolean visible;
	public String title;
	public String description;
	public Animation questItem;
	public int itemSlot;

	public QuestState() {
		super();
	}

	public void setup(final byte tx, final byte ty) {
		this.tileX = tx;
		this.tileY = ty;
		this.x = this.computeX();
		this.y = this.computeY();
		this.priority = 5;
		this.entries = new Vector(1, 1);
		this.enabled = true;
	}
	/**
	 * Unpacks fields from the packed state through GameUtils.readBits; id and index then supply
	 * the task sprite's resource names.
	 */
	public void decodeState(final short state) {
		this.kind = (byte)GameUtils.readBits(state, 3);
		this.variant = (byte)GameUtils.readBits(state, 5);
        this.id = GameUtils.readBits(state, 1);
		this.index = GameUtils.readBits(state, 2);
		this.sprite = GameUtils.createSprite(3, GameUtils.joinNames(this.id + "", this.id + ""), this.id + "", this.index + "", "task", false, false);
        this.questItem = GameUtils.createSprite(3, findSprite("questitem"), "questitem", "questitem", "ingame", false, false);
		this.layer = 1;
		this.sprite.setFrame(this.layer);
		// Width grows in 16-pixel steps per kind, e.g. kind 3 gives 48.
		this.width = (short)(this.kind * 16);
        this.height = GameUtils.readBits(state, 4);
		this.visible = false;
		this.drawable = true;
		this.setDepth((byte)-1, this.depth);
		this.setIndex(0);
	}

	public void reset() {
		this.setActive(false);
		this.questItem = null;
		this.sprite = null;
		this.drawable = false;
	}

	/**
	 * Only a false-to-true change forces drawable on; deactivating leaves drawable as it was.
	 */
	public void setActive(final boolean active) {
		if (this.active && !active) {
		}
		else if (!this.active && active) {
			this.drawable = true;
		}
		this.active = active;
	}

	public void update() {
		if (!this.drawable || this.sprite == null || this.layer == -1) {
			return;
		}
		this.sprite.update();
		if (this.active && this.questItem != null) {
			// A frame of -1 means the item animation is not running, and draw skips it then, so it
			// restarts at slot 0 before advancing.
			if (this.questItem.getFrame() == -1) {
				this.itemSlot = 0;
                this.questItem.setFrame(itemSlot);
			}
			this.questItem.update();
		}
	}

	public void draw(final Graphics g) {
		// Screen position is the world position minus the camera offset.
		final int drawX = this.x - GameData.getInstance().cameraX;
		final int drawY = this.y - GameData.getInstance().cameraY;
		if (!this.drawable || this.sprite == null) {
			return;
		}
		this.sprite.draw(g, drawX, drawY);
		if (this.active) {
			if (this.questItem != null && this.questItem.getFrame() != -1) {
				this.questItem.draw(g, drawX, drawY);
			}
			// The label sits above the sprite, raised by the height decoded in decodeState.
			TextUtil.drawOutlinedString(g, this.label, drawX, drawY - this.height, 2424772, 682828, Graphics.HCENTER | Graphics.BOTTOM);
		}
	}

	public int getLayer(final int x, final int y) {
		return 1;
	}
}
