package unnamed;

import java.util.Vector;

/**
 * Holds the NPCs that GameScreen draws.
 */
public class NpcManager {
    private static NpcManager instance;

    public Vector npcs = new Vector(1, 1);

    public static synchronized NpcManager getInstance() {
        if (instance == null) {
            instance = new NpcManager();
        }
        return instance;
    }

    public void add(Npc npc) {
        if (!npcs.contains(npc)) {
            npcs.addElement(npc);
        }
    }

    /** Show the NPC: its task icon, and its name when it has one to show. */
    public void show(Npc npc) {
        npc.visible = true;
        npc.showName = npc.visibleName;
    }
}
