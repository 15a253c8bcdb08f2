package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Draws a speech bubble: a box holding its lines.
 */
public class TipRenderer {
    private static TipRenderer instance;

    public static synchronized TipRenderer getInstance() {
        if (instance == null) {
            instance = new TipRenderer();
        }
        return instance;
    }

    /** Draw the bubble with its top left at x, y; style picks the border colour. */
    public void draw(Graphics g, int x, int y, String[] lines, byte style) {
        int width = 0;
        for (int i = 0; i < lines.length; i++) {
            width = Math.max(width, GameConfig.smallFont.stringWidth(lines[i]));
        }
        width += 12;
        int height = GameConfig.fontHeight * lines.length + 4;
        g.setColor(UiLayout.tooltipColors[0]);
        g.fillRoundRect(x, y, width, height, 6, 6);
        g.setColor(UiLayout.shadowColors[style]);
        g.drawRoundRect(x, y, width, height, 6, 6);
        g.setFont(GameConfig.smallFont);
        g.setColor(UiLayout.barColors[0]);
        for (int i = 0; i < lines.length; i++) {
            g.drawString(lines[i], x + 6, y + 2 + i * GameConfig.fontHeight, Graphics.TOP | Graphics.LEFT);
        }
    }
}
