package unnamed;

/**
 * A resource known by id and name; type tells its kind (1: an image).
 */
public class NamedEntry {
    public int id;
    public String name;
    public byte type;
}
