package unnamed;

/**
 * ChatInfo: a GameData field type whose members nobody uses yet.
 */
public class ChatInfo {
}
