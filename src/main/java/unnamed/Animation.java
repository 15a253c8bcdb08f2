package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * An image cut into frames of one size: each row a state, each column a frame.
 * A new animation shows no frame (getFrame() is -1) until a state or frame is set.
 */
public class Animation {
    private final Image image;

    /** Frame width and height. */
    private final short[] frames;

    private final int transform;

    private int state;

    private int frame = -1;

    public Animation(Image image, short[] frames, int transform) {
        this.image = image;
        this.frames = frames;
        this.transform = transform;
    }

    public Image getImage() {
        return image;
    }

    public short[] getFrames() {
        return frames;
    }

    /** Show a state (row) from its first frame. */
    public void setState(int state) {
        this.state = state;
        this.frame = 0;
    }

    public void stop() {
        frame = -1;
    }

    public int getFrame() {
        return frame;
    }

    public void setFrame(int frame) {
        this.frame = frame;
    }

    /** Go on to the next frame of the row, after the last back to the first. */
    public void update() {
        if (frame != -1 && image != null && frames != null) {
            frame = (frame + 1) % (image.getWidth() / frames[0]);
        }
    }

    /** Draw the frame with its bottom centre at x, y. */
    public void draw(Graphics g, int x, int y) {
        if (frame == -1 || image == null || frames == null) {
            return;
        }
        int col = frame % (image.getWidth() / frames[0]);
        int row = state % (image.getHeight() / frames[1]);
        g.drawRegion(image, col * frames[0], row * frames[1], frames[0], frames[1], transform, x, y,
                Graphics.BOTTOM | Graphics.HCENTER);
    }
}
