package unnamed;

/**
 * Writes the game's log lines to the standard output.
 */
public class Logger {
    private static Logger instance;

    public static synchronized Logger getInstance() {
        if (instance == null) {
            instance = new Logger();
        }
        return instance;
    }

    public void log(String text) {
        System.out.println(text);
    }
}
