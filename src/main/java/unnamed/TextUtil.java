package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * Text wrapping and outlined text, in GameConfig.smallFont.
 */
public class TextUtil {

    /** Break the text into lines no wider than width; a '\n' breaks too. */
    public static String[] wrap(String text, int width) {
        Vector lines = new Vector(1, 1);
        int start = 0;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == '\n') {
                lines.addElement(text.substring(start, i));
                start = i + 1;
            } else if (i > start && GameConfig.smallFont.substringWidth(text, start, i + 1 - start) > width) {
                lines.addElement(text.substring(start, i));
                start = i;
            }
        }
        lines.addElement(text.substring(start));
        String[] result = new String[lines.size()];
        lines.copyInto(result);
        return result;
    }

    /** Draw text in colour over a one-pixel outline. */
    public static void drawOutlinedString(Graphics g, String text, int x, int y, int colour, int outline, int anchor) {
        g.setFont(GameConfig.smallFont);
        g.setColor(outline);
        g.drawString(text, x - 1, y, anchor);
        g.drawString(text, x + 1, y, anchor);
        g.drawString(text, x, y - 1, anchor);
        g.drawString(text, x, y + 1, anchor);
        g.setColor(colour);
        g.drawString(text, x, y, anchor);
    }
}
