/*
 * A single instance that tests whether the last stored pointer press lies in a box.
 */
package unnamed;

/**
 * Tests boxes against the last pointer press (GameConfig.touchX, touchY).
 */
public class InputManager {
    private static InputManager instance;

    public static synchronized InputManager getInstance() {
        if (instance == null) {
            instance = new InputManager();
        }
        return instance;
    }

    /**
     * Left and top edges count, right and bottom do not: x 10 and w 5 take touchX 10 to 14.
     */
    public boolean hitTest(int x, int y, int w, int h) {
        return GameConfig.touchX >= x && GameConfig.touchX < x + w
                && GameConfig.touchY >= y && GameConfig.touchY < y + h;
    }
}
