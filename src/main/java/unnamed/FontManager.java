package unnamed;

import javax.microedition.lcdui.Font;

/**
 * The font that the UI measures its rows with.
 */
public class FontManager {
    public static Font getFont() {
        return GameConfig.smallFont;
    }
}
