package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A box on one screen whose text is a ScrollList.
 */
public class MessageBox {
    private static MessageBox instance;

    /** The screen the box is shown on. */
    public byte screen = -1;

    public ScrollList text;

    public static synchronized MessageBox getInstance() {
        if (instance == null) {
            instance = new MessageBox();
        }
        return instance;
    }

    /** Show the text on a screen; type is the kind of message. */
    public void show(byte screen, String message, byte type) {
        if (ScrollList.scrollBarSprite == null) {
            ScrollList.scrollBarSprite = new ScrollBarSprite(CachedImage.loadImage(0, "/ui/scroll.png").getImage(), 11, 6);
        }
        this.screen = screen;
        int pad = ScrollList.padding;
        text = new ScrollList(message, 8 + pad, (GameConfig.screenHeight >> 2) + pad,
                GameConfig.screenWidth - 16 - 2 * pad - ScrollList.scrollBarWidth, (GameConfig.screenHeight >> 1) - 2 * pad,
                UiLayout.barColors[1], (byte) 0);
    }

    /** The text, while the box's screen is shown; else null. */
    public ScrollList shown() {
        return ScreenManager.getInstance().screen == screen ? text : null;
    }

    public void paint(Graphics g) {
        if (shown() == null) {
            return;
        }
        int y = GameConfig.screenHeight >> 2;
        g.setColor(UiLayout.barColors[0]);
        g.fillRect(8, y, GameConfig.screenWidth - 16, GameConfig.screenHeight >> 1);
        g.setColor(UiLayout.barColors[3]);
        g.drawRect(8, y, GameConfig.screenWidth - 16, GameConfig.screenHeight >> 1);
        text.paint(g);
    }
}
