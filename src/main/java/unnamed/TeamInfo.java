package unnamed;

/**
 * TeamInfo: a GameData field type whose members nobody uses yet.
 */
public class TeamInfo {
}
