package unnamed;

/**
 * The game world: entered once the login is done; state 4 (or 9) while logging in.
 */
public class GameWorld {
    private static GameWorld instance;

    public boolean entered;

    public byte state;

    public static synchronized GameWorld getInstance() {
        if (instance == null) {
            instance = new GameWorld();
        }
        return instance;
    }
}
