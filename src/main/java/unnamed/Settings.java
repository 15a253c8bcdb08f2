package unnamed;

/**
 * Settings: a GameData field type whose members nobody uses yet.
 */
public class Settings {
}
