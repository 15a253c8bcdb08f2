package unnamed;

/**
 * Which screen the game shows (7: the message screen).
 */
public class ScreenManager {
    private static ScreenManager instance;

    public byte screen;

    public static synchronized ScreenManager getInstance() {
        if (instance == null) {
            instance = new ScreenManager();
        }
        return instance;
    }

    public void setScreen(byte screen) {
        this.screen = screen;
    }
}
