/*
 * Checks the shipped map as the started client shows it: NPC placement and drawing, the quest
 * object's state and drawing, which NPC registrations activate quest objects, and path finding
 * around an NPC. Drawing is checked by sampling single pixels, or by painting twice with one thing
 * changed and comparing a box of pixels. Tests that change shared state such as npcMap, drawable
 * or active set it back before returning.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Hashtable;

import org.junit.BeforeClass;
import org.junit.Test;

/** The shipped map as the started client shows it: its NPCs and its quest object. */
public class SceneTest {

    @BeforeClass
    public static void start() throws Exception {
        Client.start();
    }

    /** The scene as painted now, with no message or loading box over it. */
    private static int[] scene() {
        // Screen 0 is the scene. The loading indicator is turned off only for the paint and then
        // restored, so its overlay cannot change the sampled pixels.
        ScreenManager.getInstance().setScreen((byte) 0);
        boolean loading = LoadingIndicator.getInstance().active;
        LoadingIndicator.getInstance().setActive(false);
        int[] screen = Client.screen();
        LoadingIndicator.getInstance().setActive(loading);
        return screen;
    }

    private static Npc npc(int i) {
        return (Npc) NpcManager.getInstance().npcs.elementAt(i);
    }

    @Test
    public void npcsStandOnTheirCellsWithNamesTaskIconAndBubble() {
        assertEquals(3, NpcManager.getInstance().npcs.size());
        Npc smith = npc(0);
        assertEquals("\u94c1\u5320", smith.name);
        assertEquals("\u6b66\u5668\u5546\u4eba", smith.title);
        // Positions are pixels on 16-pixel cells: x 3*16+8 is the middle of column 3, and y 6*16
        // is the bottom edge of row 5.
        assertEquals(3 * 16 + 8, smith.posX);
        assertEquals(6 * 16, smith.posY);
        // The smith's slot holds his cell as row, then column: 5 and 3.
        assertArrayEquals(new byte[] { 5, 3 }, Scene.getInstance().npcSlots[0]);
        // placed NPCs stay in the NPC map
        assertEquals(3, Scene.getInstance().npcCount);
        // Npc ids are looked up boxed as Integer.
        assertSame(smith, GameData.getInstance().npcMap.get(new Integer(smith.npcId)));

        int[] screen = scene();
        // its image, and the task icon of task type 1
        assertEquals(0x285AC8, Client.pixel(screen, smith.posX, smith.posY - 1));
        assertEquals(0xFAD228, Client.pixel(screen, smith.posX + 15 + 5, smith.posY - smith.height / 2 - 20 - 11));
        // the elder's art is missing: the fixed box stands in, and its bubble is drawn
        Npc elder = npc(1);
        assertTrue(elder.isCustom);
        assertEquals(0x969696, Client.pixel(screen, elder.posX, elder.posY - 1));
        // The elder has several lines of text, and the first tooltip colour shows 3 pixels above
        // the top of the elder's box.
        assertTrue(elder.lines.length > 1);
        assertEquals(UiLayout.tooltipColors[0], Client.pixel(screen, elder.posX, elder.posY - elder.height - 3));

        // the name and <title> stand above the smith
        smith.drawable = false;
        // Painting with the smith not drawable and comparing the box two font heights tall above
        // him shows that his name and title fill it.
        int[] unnamed = scene();
        smith.drawable = true;
        assertTrue(Client.differ(screen, unnamed, smith.posX - 20, smith.posY - smith.height - 2 * GameConfig.fontHeight,
                40, 2 * GameConfig.fontHeight));
    }

    @Test
    public void questObjectShowsItemAndLabelOnlyWhileActive() {
        QuestState chest = (QuestState) QuestManager.instance.quests.elementAt(0);
        // decoded from its packed state 9536
        assertEquals(1, chest.kind);
        assertEquals(16, chest.width);
        assertEquals(16, chest.height);
        // the map names the smith as the current quest NPC: placing him activated it
        assertTrue(chest.active);
        // update runs first so the painted state follows active. The pixel just above the object's
        // base is sampled.
        chest.update();
        int[] active = scene();
        assertEquals(0xE63CC8, Client.pixel(active, chest.x, chest.y - 1));

        // Paints once inactive, then restores active. Both the pixel above the base and the label
        // row above the object must differ from the active paint.
        chest.setActive(false);
        int[] inactive = scene();
        chest.setActive(true);
        assertEquals(0xAA6E28, Client.pixel(inactive, chest.x, chest.y - 1));
        assertTrue(Client.differ(active, inactive, chest.x - 15, chest.y - chest.height - GameConfig.fontHeight,
                30, GameConfig.fontHeight));
    }

    @Test
    public void onlyTheCurrentNpcsQuestUnderWayActivatesQuestObjects() {
        QuestState chest = (QuestState) QuestManager.instance.quests.elementAt(0);
        Hashtable placed = GameData.getInstance().npcMap;
        // npcMap is set to null while the new Npc registers, and the last line puts the placed map
        // back.
        GameData.getInstance().npcMap = null;
        Npc other = new Npc();
        other.npcId = 2;
        chest.setActive(false);
        // Three cases: id 2 leaves the chest inactive, id 1 with questState 0 leaves it inactive,
        // and id 1 with questState 1 activates it.
        other.register();
        assertFalse(chest.active);

        GameData.getInstance().questState = 0;
        other.npcId = 1;
        other.register();
        // questState is raised only after the second register, so that call still saw 0.
        GameData.getInstance().questState = 1;
        assertFalse(chest.active);

        other.register();
        assertTrue(chest.active);
        GameData.getInstance().npcMap = placed;
    }

    @Test
    public void pathGoesAroundTheNpcAndIsShortest() {
        // the smith stands on (3, 5), between these cells
        byte[] steps = new PathFinder().find(2, 5, 4, 5);
        // The straight route passes through (3, 5), so the shortest way takes four steps: one off
        // the row, two across and one back.
        assertEquals(4, steps.length);
        int x = 2;
        int y = 5;
        for (int i = 0; i < steps.length; i++) {
            // Each step moves one cell. Every cell passed must be 0 in mapData, read row by row
            // with mapWidth, and must never be the smith's cell.
            x += steps[i] == PathFinder.LEFT ? -1 : steps[i] == PathFinder.RIGHT ? 1 : 0;
            y += steps[i] == PathFinder.UP ? -1 : steps[i] == PathFinder.DOWN ? 1 : 0;
            assertEquals(0, GameData.getInstance().mapData[y * GameData.getInstance().mapWidth + x]);
            assertFalse(x == 3 && y == 5);
        }
        assertEquals(4, x);
        assertEquals(5, y);
    }

    @Test
    public void walledInTargetHasNoPath() {
        // A target that no open cell path reaches gives null.
        assertNull(new PathFinder().find(2, 5, 7, 9));
    }
}
