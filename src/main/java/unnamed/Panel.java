package unnamed;

/**
 * Panel: a GameData field type whose members nobody uses yet.
 */
public class Panel {
}
