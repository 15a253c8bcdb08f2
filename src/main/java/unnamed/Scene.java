package unnamed;

import java.io.UnsupportedEncodingException;

/**
 * The map scene: loads the map data, with its grid, quest objects and NPCs.
 *
 * Map data lines (text, UTF-8):
 * size &lt;columns&gt; &lt;rows&gt;; row &lt;cells, X blocked&gt;; questnpc &lt;npc id&gt;;
 * quest &lt;col&gt; &lt;row&gt; &lt;packed state&gt; &lt;label&gt;;
 * npc &lt;id&gt; &lt;col&gt; &lt;row&gt; &lt;packed index&gt; &lt;packed image&gt; &lt;task&gt; &lt;name&gt; &lt;title&gt; [bubble text].
 * Other lines are comments.
 */
public class Scene {
    private static Scene instance;

    public int npcCount;

    /** The cells the NPCs stand on, {row, col} each. */
    public byte[][] npcSlots;

    public static synchronized Scene getInstance() {
        if (instance == null) {
            instance = new Scene();
        }
        return instance;
    }

    public void load(String name) {
        GameData data = GameData.getInstance();
        String[] lines;
        try {
            lines = GameUtils.split(new String(GameUtils.readResource(name), "UTF-8"), '\n', 0);
        } catch (UnsupportedEncodingException e) {
            return;
        }
        // Counts the row lines read so far. A size line must come before them, since it sets
        // mapWidth and allocates mapData.
        int row = 0;
        for (int i = 0; i < lines.length; i++) {
            String[] f = GameUtils.split(lines[i], ' ', 10);
            if (f[0].equals("size")) {
                data.mapWidth = Integer.parseInt(f[1]);
                data.mapHeight = Integer.parseInt(f[2]);
                data.mapData = new byte[data.mapWidth * data.mapHeight];
            } else if (f[0].equals("row")) {
                for (int col = 0; col < data.mapWidth; col++) {
                    // 'X' gives a blocked cell (1) and any other character an open one (0). A row
                    // shorter than mapWidth throws. With width 10, row 2, col 3 lands at index 23.
                    data.mapData[row * data.mapWidth + col] = (byte) (f[1].charAt(col) == 'X' ? 1 : 0);
                }
                row++;
            } else if (f[0].equals("questnpc")) {
                data.currentNpcId = Integer.parseInt(f[1]);
                data.questState = 1;
            } else if (f[0].equals("quest")) {
                QuestState quest = new QuestState();
                quest.setup(Byte.parseByte(f[1]), Byte.parseByte(f[2]));
                // Parsed as an int, then cast, so a value above 32767 wraps negative.
                quest.decodeState((short) Integer.parseInt(f[3]));
                quest.label = f[4];
                QuestManager.instance.quests.addElement(quest);
            } else if (f[0].equals("npc")) {
                int id = Integer.parseInt(f[1]);
                byte col = Byte.parseByte(f[2]);
                // The map row of the NPC's cell.
                byte cell = Byte.parseByte(f[3]);
                Npc npc = new Npc();
                npc.init(id, col, cell);
                npc.load(id, (short) Integer.parseInt(f[4]), (short) Integer.parseInt(f[5]), false);
                npc.setTask(Byte.parseByte(f[6]));
                npc.name = f[7];
                npc.title = f[8];
                // Only a line with a tenth field carries bubble text, and only then is boxMode
                // set.
                if (f.length > 9) {
                    npc.setLines(f[9]);
                    npc.boxMode = 1;
                }
                npc.place(col, cell);
            }
        }
    }
}
