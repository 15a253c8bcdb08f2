package unnamed;

/**
 * ItemList: a GameData field type whose members nobody uses yet.
 */
public class ItemList {
}
