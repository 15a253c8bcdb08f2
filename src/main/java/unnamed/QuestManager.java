package unnamed;

import java.util.Vector;

/**
 * Holds the map's quest objects.
 */
public class QuestManager {
    public static QuestManager instance = new QuestManager();

    public Vector quests = new Vector(1, 1);

    /** Activate the quest objects: the current quest NPC's quest is under way. */
    public void refresh() {
        for (int i = 0; i < quests.size(); i++) {
            ((QuestState) quests.elementAt(i)).setActive(true);
        }
    }
}
