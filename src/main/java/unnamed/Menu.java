package unnamed;

/**
 * Menu: a GameData field type whose members nobody uses yet.
 */
public class Menu {
}
