/*
 * A single instance that GameScreen paints near the end of each frame; while active it draws a box
 * in bar colour with the loading text, centred on the screen.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * The loading box (GameConfig.mapLoadingText), shown while active.
 */
public class LoadingIndicator {
    private static LoadingIndicator instance;

    public boolean active;

    public static synchronized LoadingIndicator getInstance() {
        if (instance == null) {
            instance = new LoadingIndicator();
        }
        return instance;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void paint(Graphics g) {
        if (!active) {
            return;
        }
        // The box is the text's width plus 8 pixels on each side. It starts 4 pixels above the
        // line, which is centred on the screen, and ends 4 pixels below it.
        int width = GameConfig.smallFont.stringWidth(GameConfig.mapLoadingText) + 16;
        int x = (GameConfig.screenWidth - width) >> 1;
        int y = (GameConfig.screenHeight - UiLayout.lineHeight) >> 1;
        g.setColor(UiLayout.barColors[0]);
        g.fillRect(x, y - 4, width, UiLayout.lineHeight + 8);
        Draw.drawString(GameConfig.mapLoadingText, GameConfig.screenWidth >> 1, y, UiLayout.barColors[1],
                Graphics.TOP | Graphics.HCENTER);
    }
}
