/*
 * A single canvas whose start runs a thread that updates the quest objects and asks for a repaint
 * every 70 ms until stop. paint draws, in order, the grass, the map's filled cells, the quest
 * objects, the NPCs, their names, the loading box and the message box, so later ones cover earlier
 * ones. Keys and presses reach the message box's scroll list only while it is shown.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The game's canvas: updates and paints the scene every frame on its own thread.
 */
public class GameScreen extends Canvas implements Runnable {
    /** Packet type of the keep-alive. */
    public static final short KEEP_ALIVE = 0x1400;

    private static GameScreen instance;

    /**
     * stop only clears this flag, so the loop ends after its current pass, up to one 70 ms sleep
     * later.
     */
    private boolean running;

    public static synchronized GameScreen getInstance() {
        if (instance == null) {
            instance = new GameScreen();
        }
        return instance;
    }

    private GameScreen() {
        setFullScreenMode(true);
    }

    public void start() {
        running = true;
        new Thread(this).start();
    }

    public void stop() {
        running = false;
    }

    public void run() {
        while (running) {
            Vector quests = QuestManager.instance.quests;
            for (int i = 0; i < quests.size(); i++) {
                ((QuestState) quests.elementAt(i)).update();
            }
            repaint();
            try {
                Thread.sleep(70L);
            } catch (InterruptedException e) {
            }
        }
    }

    /** The game's timed tick: the keep-alive. */
    public void tick() {
        NetworkManager.beginPacket(KEEP_ALIVE);
        NetworkManager.getInstance().flushIfReady();
    }

    protected void paint(Graphics g) {
        // Set before any drawing so that Draw, which LoadingIndicator uses, paints on this frame's
        // Graphics.
        Draw.graphics = g;
        GameData data = GameData.getInstance();
        g.setColor(0x3C6E28);
        g.fillRect(0, 0, getWidth(), getHeight());
        g.setColor(0x6E5A3C);
        for (int i = 0; data.mapData != null && i < data.mapData.length; i++) {
            if (data.mapData[i] != 0) {
                // Cell i sits at column i % mapWidth, row i / mapWidth, less the camera; with
                // mapWidth 10, i = 23 is column 3, row 2.
                g.fillRect((i % data.mapWidth) * data.tileWidth - data.cameraX,
                        (i / data.mapWidth) * data.tileHeight - data.cameraY, data.tileWidth, data.tileHeight);
            }
        }
        Vector quests = QuestManager.instance.quests;
        for (int i = 0; i < quests.size(); i++) {
            ((QuestState) quests.elementAt(i)).draw(g);
        }
        Vector npcs = NpcManager.getInstance().npcs;
        for (int i = 0; i < npcs.size(); i++) {
            ((Npc) npcs.elementAt(i)).draw(g);
        }
        // Names get a second pass so that no NPC's sprite covers another's name.
        for (int i = 0; i < npcs.size(); i++) {
            Npc npc = (Npc) npcs.elementAt(i);
            npc.drawName(g, npc.layer);
        }
        LoadingIndicator.getInstance().paint(g);
        MessageBox.getInstance().paint(g);
    }

    protected void keyPressed(int keyCode) {
        ScrollList text = MessageBox.getInstance().shown();
        if (text != null) {
            if (getGameAction(keyCode) == UP) {
                text.scrollUp();
            } else if (getGameAction(keyCode) == DOWN) {
                text.scrollDown();
            }
        }
    }

    protected void pointerPressed(int x, int y) {
        // The press is kept before the scroll list handles it, so InputManager.hitTest tests this
        // press.
        GameConfig.touchX = x;
        GameConfig.touchY = y;
        ScrollList text = MessageBox.getInstance().shown();
        if (text != null) {
            text.handlePointer();
        }
    }
}
