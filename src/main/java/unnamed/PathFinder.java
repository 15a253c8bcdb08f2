package unnamed;

import java.util.Vector;

/**
 * A* search for a walking path on the map grid as Scene loads it (GameData.mapWidth, mapHeight,
 * mapData), in four directions; the NPCs' cells (Scene.npcSlots) are blocked.
 */
public class PathFinder {
    /** Step directions: up, down, left, right. */
    public static final byte UP = 0, DOWN = 1, LEFT = 2, RIGHT = 3;

    private static final byte[][] STEPS = { { 0, -1 }, { 0, 1 }, { -1, 0 }, { 1, 0 } };

    private static final PathFinderAccess ACCESS = new PathFinderAccess();

    private int targetX;
    private int targetY;

    static int targetX(PathFinder finder) {
        return finder.targetX;
    }

    static int targetY(PathFinder finder) {
        return finder.targetY;
    }

    /**
     * Find a shortest path between two cells.
     *
     * @return the directions of its steps in order, null when the target can't be reached
     */
    public byte[] find(int startX, int startY, int targetX, int targetY) {
        this.targetX = targetX;
        this.targetY = targetY;
        int width = GameData.getInstance().mapWidth;
        boolean[] closed = new boolean[width * GameData.getInstance().mapHeight];
        Vector open = new Vector(16, 16);
        open.addElement(node(startX, startY, (byte) -1, null));
        while (!open.isEmpty()) {
            // fCostOf also keeps each node's depth, which its children's depths count from
            PathNode best = null;
            int bestCost = Integer.MAX_VALUE;
            for (int i = 0; i < open.size(); i++) {
                PathNode node = (PathNode) open.elementAt(i);
                int cost = PathNode.fCostOf(node);
                if (cost < bestCost) {
                    best = node;
                    bestCost = cost;
                }
            }
            open.removeElement(best);
            if (closed[best.y * width + best.x]) {
                continue;
            }
            closed[best.y * width + best.x] = true;
            if (best.x == targetX && best.y == targetY) {
                byte[] steps = new byte[PathNode.depthOf(best) - 1];
                int n = steps.length;
                for (PathNode node = best; node.parent != null; node = node.parent) {
                    steps[--n] = node.direction;
                }
                return steps;
            }
            for (byte d = 0; d < STEPS.length; d++) {
                int x = best.x + STEPS[d][0];
                int y = best.y + STEPS[d][1];
                if (!blocked(x, y) && !closed[y * width + x]) {
                    open.addElement(node(x, y, d, best));
                }
            }
        }
        return null;
    }

    private PathNode node(int x, int y, byte direction, PathNode parent) {
        PathNode node = new PathNode(this, ACCESS);
        PathNode.initNode(node, (byte) x, (byte) y, direction, parent);
        return node;
    }

    private boolean blocked(int x, int y) {
        GameData data = GameData.getInstance();
        if (x < 0 || y < 0 || x >= data.mapWidth || y >= data.mapHeight || data.mapData[y * data.mapWidth + x] != 0) {
            return true;
        }
        byte[][] slots = Scene.getInstance().npcSlots;
        for (int i = 0; slots != null && i < slots.length; i++) {
            if (slots[i][0] == y && slots[i][1] == x) {
                return true;
            }
        }
        return false;
    }
}
