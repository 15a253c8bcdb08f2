package unnamed;

/**
 * Marks the PathNode constructor that only PathFinder calls.
 */
final class PathFinderAccess {
}
