package unnamed;

/**
 * Dialog: a GameData field type whose members nobody uses yet.
 */
public class Dialog {
}
