package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The scroll bar's image, cut into parts of one size: part (0, 0) caps the bar's top, (0, 1) its bottom.
 */
public class ScrollBarSprite {
    private final Image image;
    private final int partWidth;
    private final int partHeight;

    public ScrollBarSprite(Image image, int partWidth, int partHeight) {
        this.image = image;
        this.partWidth = partWidth;
        this.partHeight = partHeight;
    }

    /** Draw the part at column col, row row, centred on x, y. */
    public void drawPart(Graphics g, int col, int row, int x, int y) {
        g.drawRegion(image, col * partWidth, row * partHeight, partWidth, partHeight, 0, x, y,
                Graphics.HCENTER | Graphics.VCENTER);
    }
}
