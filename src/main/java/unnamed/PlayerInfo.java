package unnamed;

/**
 * PlayerInfo: a GameData field type whose members nobody uses yet.
 */
public class PlayerInfo {
}
