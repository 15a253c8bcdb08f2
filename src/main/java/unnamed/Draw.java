package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Drawing on the Graphics being painted (GameScreen sets it each frame).
 */
public class Draw {
    public static Graphics graphics;

    public static void drawString(String text, int x, int y, int colour, int anchor) {
        graphics.setFont(GameConfig.smallFont);
        graphics.setColor(colour);
        graphics.drawString(text, x, y, anchor);
    }

    /**
     * Fill a box with a gradient through the colours, drawn in lines: upright lines
     * (the colours change from left to right) when vertical, else lying ones.
     */
    public static void drawGradient(int x, int y, int w, int h, int[] colours, boolean vertical) {
        int length = vertical ? w : h;
        for (int i = 0; i < length; i++) {
            int at = i * (colours.length - 1) * 256 / Math.max(1, length - 1);
            int from = colours[at >> 8];
            int to = colours[Math.min(colours.length - 1, (at >> 8) + 1)];
            int colour = 0;
            for (int shift = 0; shift <= 16; shift += 8) {
                int a = (from >> shift) & 0xFF;
                int b = (to >> shift) & 0xFF;
                colour |= (a + (b - a) * (at & 0xFF) / 256) << shift;
            }
            graphics.setColor(colour);
            if (vertical) {
                graphics.drawLine(x + i, y, x + i, y + h - 1);
            } else {
                graphics.drawLine(x, y + i, x + w - 1, y + i);
            }
        }
    }
}
