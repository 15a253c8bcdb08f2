package unnamed;

/**
 * ResourceManager: the parent of a ResourcePool; no member of it is called yet.
 */
public class ResourceManager {
}
