/*
 * Search node for PathFinder: it holds a cell, the direction that reached it and a parent link. It
 * scores itself as steps from the start plus the Manhattan distance to the finder's target.
 */
package unnamed;

class PathNode {

    int x;
    int y;
    byte direction;
    int hCost;
    PathNode parent;
    int depth;

    private void setNode(byte newX, byte newY, byte newDirection, PathNode newParent) {
        this.x = newX;
        this.y = newY;
        this.direction = newDirection;
        this.hCost = Math.abs(this.x - PathFinder.targetX(grid)) + Math.abs(this.y - PathFinder.targetY(grid));

        this.parent = newParent;
    }

    /**
     * Reads the parent's stored depth without recomputing it, so a parent's depth must be computed
     * before its children's. Example: a node at (3,4) aiming at (6,1) has hCost 3 + 3 = 6; with
     * parent depth 2 its depth is 3 and its fCost is 9.
     */
    private int getDepth() {
        if (this.parent == null) {
            this.depth = 1;
        } else {
            this.depth = this.parent.depth + 1;
        }

        return this.depth;
    }

    private int getFCost() {
        return this.getDepth() + this.hCost;
    }

    private PathNode(PathFinder grid) {
        this.grid = grid;
    }
    private final PathFinder grid;

    // Entry points for PathFinder, which cannot reach the private members directly.
    PathNode(PathFinder grid, PathFinderAccess access) {
        this(grid);
    }

    static void initNode(PathNode node, byte newX, byte newY, byte newDirection, PathNode newParent) {
        node.setNode(newX, newY, newDirection, newParent);
    }

    static int depthOf(PathNode node) {
        return node.getDepth();
    }

    static int fCostOf(PathNode node) {
        return node.getFCost();
    }
}
