/*
 * Keeps one shared GameData object holding the running game's state: camera and map geometry,
 * resource caches, entity tables, UI panels, menu and login data, plus static fields shared by all
 * instances. getInstance creates the object lazily, but the constructor itself stores each new
 * object as the instance, so constructing another replaces the one getInstance returns. Other
 * classes read and change these public fields directly: Npc, for example, subtracts the camera
 * offset when drawing and adds itself to the NPC map when registering. Loading the class also
 * builds a Settings object.
 */
package unnamed;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Image;

/**
 * Shared game state, kept as a singleton.
 */
public class GameData {

    /** Singleton instance. */
    private static GameData instance;

    /**
     * tick and frameCount start at zero per instance; GameConfig has its own static frameCount,
     * which is a separate field.
     */
    public int tick = 0;

    public int frameCount = 0;

    /**
     * Camera offset: Npc.draw and drawName subtract cameraX and cameraY from world positions, so
     * with the camera at (100, 40) an NPC at (130, 90) is drawn at (30, 50).
     */
    public short cameraX;
    public short cameraY;

    public short viewWidth;
    public short viewHeight;

    public short mapOffsetX;
    public short mapOffsetY;

    public Vector sprites;
    public Vector objects;

    public boolean loaded;
    public boolean paused;

    /**
     * Tile, block and item sizes all default to 16 except blockHeight, which is 40.
     */
    public byte tileWidth = 0x10;
    public byte tileHeight = 0x10;

    public byte blockWidth = 0x10;
    public byte blockHeight = 40;

    public byte itemWidth = 0x10;
    public byte itemHeight = 0x10;

    public byte[] mapData;

    public byte mapLayer;

    public byte mapIndex;

    /**
     * These caches start null, so a caller must create a Hashtable before putting into one.
     * Npc.register does this for npcMap, creating it with capacity 1, and Npc.place sets it back
     * to null once it empties.
     */
    public Hashtable imageCache;

    public Hashtable spriteCache;

    public Hashtable soundCache;

    public Hashtable textCache;

    public Hashtable effectCache;

    public Hashtable itemCache;

    public Hashtable skillCache;

    /** NPCs by id. */
    public Hashtable npcMap;

    public Vector actors;

    /**
     * keyBuffer and tempBuffer are static two-byte arrays, so every GameData instance shares the
     * same buffers.
     */
    public static byte[] keyBuffer = new byte[2];

    public byte[] dataBuffer;

    public int dataOffset;

    public String mapName;

    public static byte[] tempBuffer = new byte[2];

    public int mapWidth;

    public int mapHeight;

    public byte level;

    public boolean dirty;

    public int elapsed;

    public short[][][] tileLayers;

    public short[][] tileIndex;

    public Image[] tileImages;

    public short[][] objectIndex;

    public Image[] objectImages;

    public short[][] effectIndex;

    public Image[] effectImages;

    /**
     * Set from GameConfig.taskTypes[0] when each instance is built, giving 13; building the first
     * GameData therefore runs GameConfig's static initialisation, font included, if it has not run
     * yet.
     */
    public byte gridSize = GameConfig.taskTypes[0];

    public Animation cursor;

    public Hashtable itemMap;

    public Hashtable skillMap;

    public Hashtable buffMap;

    public static int sessionId;

    public Animation sprite;

    public static short lastTouch;

    public Animation target = null;

    public Animation hovered = null;

    /**
     * Null until assigned; Npc.load copies the reference held here at load time, so an NPC keeps
     * the old value if this field is reassigned afterwards.
     */
    public Animation selected = null;

    public Image cursorImage;

    public byte state;

    public Vector messages;

    public Animation chatPanel;

    public Animation menuPanel;

    public Animation shopPanel;

    public Animation bagPanel;

    public Animation mailPanel;

    public Image bannerImage;

    public Animation guildPanel;

    public Image iconImage;

    public Image frameImage;

    public Image buttonImage;

    public Image panelImage;

    public Animation tooltip;

    public Hashtable uiMap;

    public Image backImage;

    public int maxWidth = 318;

    public int[] xPositions;

    public int[] yPositions;

    public int[] widths;

    public int[] heights;

    public int[] indices;

    public static short attackRange = 50;

    public static short moveStep = 20;

    public static short maxRange = 50;

    public static short hitRange = 30;

    public Hashtable characters;

    public Hashtable monsters;

    public Menu menu;

    public Menu subMenu;

    public static int[] colors = new int[6];

    /**
     * Created once when the GameData class initialises, before any instance exists, and shared by
     * all instances.
     */
    public static Settings settings = new Settings();

    public Hashtable players;

    public Hashtable teams;

    public Hashtable guilds;

    public Panel panel;

    public Vector pending;

    public Vector queue;

    public Panel dialog;

    public Panel infoPanel;

    public Panel listPanel;

    public Hashtable items;

    public Hashtable skills;

    public Hashtable buffs;

    public int selectedTab;

    /**
     * Each instance gets its own empty ItemList at construction.
     */
    public ItemList bag = new ItemList();

    public byte currentState = 0x00;

    public int mapId = 0;

    public String[] labels;

    public String[] hints;

    public byte[] flags;

    /**
     * page and pageNo start at 1, while pageTotal starts at 0.
     */
    public byte page = 1;

    public Vector tasks;

    public Vector rewards;

    public Image logoImage;

    public Image headerImage;

    public Image footerImage;

    public Image scrollImage;

    public Image thumbImage;

    public int zoom = 1;

    public Dialog confirm;

    public boolean confirmed;

    public byte confirmType;

    public boolean hasPending;

    public Vector friends;

    public Vector enemies;

    public Vector mails;

    public Vector notices;

    public Vector trades;

    public Vector guildMembers;

    public Vector ranking;

    public Vector rankList;

    public Vector events;

    public Vector news;

    public Image bgImage;

    public byte bgType;

    public short[][] bgIndex;

    public Image bgTile;

    public byte tileType;

    public short[][] tileData;

    public Image tileImage;

    public Vector rankEntries;

    public Vector serverList;

    public Vector serverNames;

    public Vector serverStatus;

    public Vector serverIds;

    /**
     * Npc.register refreshes the quest view when questState is 1 and this id equals the
     * registering NPC's id.
     */
    public int currentNpcId;

    public byte questState;

    public Sprite mapObject;

    public Npc npc;

    public PlayerInfo playerInfo;

    public TeamInfo teamInfo;

    public byte teamState;

    public Hashtable attrs;

    public Hashtable attrIndex;

    public int attrCount;

    public String serverName;

    public int loginTime;

    public int logoutTime;

    public byte loginType;

    public byte logoutType;

    public int[] levelExp;

    public short minX;

    public short minY;

    public byte sortOrder;

    public int pageTotal;

    public int pageNo = 1;

    public String nickname;

    public String account;

    public byte gender;

    public byte race;

    public byte[] avatarData;

    public String[] roleNames;

    public String password;

    public boolean autoLogin;

    public Image[] avatarImages;

    public byte[][] attrBytes;

    public short[][][] attrShorts;

    public byte[][] attrGrid;

    public int rowCount;

    public boolean isRunning;

    public String titleText;

    public String subTitle;

    public String hint;

    public int startIndex;

    public int endIndex;

    public byte phase;

    public String errorText;

    public int timeLeft;

    public int timeMax;

    public String notice;

    public byte cursorIndex;

    public byte cursorY;

    public int scrollPos;

    public short bonus;

    public boolean dirtyFlag;

    public byte count;

    /**
     * Nine instance constants numbering 0 to 8 in order; being final instance fields, each object
     * carries its own copy of the same values.
     */
    public final byte typeB = 0x00;

    public final byte typeC = 0x01;

    public final byte typeD = 0x02;

    public final byte typeE = 0x03;

    public final byte typeF = 0x04;

    public final byte typeG = 0x05;

    public final byte typeH = 0x06;

    public final byte typeI = 0x07;

    public final byte typeJ = 0x08;

    public byte mode;

    public int[][] layout;

    public Image[] images;

    public short[] offsets;

    public String[] texts;

    public int maxId;

    public byte gearLevel;

    public byte starLevel;

    public byte quality;

    public int goldCount;

    public int gemCount;

    /**
     * Static and null until assigned; pathGrid is four levels deep and pathLayer three.
     */
    public static int[][][][] pathGrid = null;

    public static int[][][] pathLayer = null;

    public static int highlightColor = 0xFFC56B;

    public String[] serverUrls;

    /**
     * Static, so this and the other static fields below keep their values when a new GameData
     * replaces the instance; the constructor does not reset them.
     */
    public static String lastError = null;

    public static String statusText = "";

    public static boolean debugEnabled = false;

    public static short loadProgress = 0;

    public static String[] fileNames;

    public static byte[] fileData;

    public static String fileName;

    public static Vector globalList;

    public Vector eventQueue;

    public Vector eventList;

    public Vector actorList;

    public Vector selectedList;

    public String loginUser = "";

    public String loginPass = "";

    public String loginToken = "";

    public String loginHost = null;

    public int lastUpdate;

    public String[] stateNames;

    public Hashtable configMap;

    public int nextId;

    public byte gameState;

    /**
     * Starts at -1, while gameState and currentState start at 0.
     */
    public byte prevState = -1;

    public boolean showHud;

    public boolean showMap;

    public String mapTitle;

    public String mapDesc;

    public String mapNote;

    public String mapExtra;

    public byte mapFlag;

    public int[] mapIds;

    public byte mapCount;

    public int[] mapSizes;

    public byte mapType;

    public int[] mapRects;

    public static boolean isMapLoaded;

    public String mapPath;

    public boolean autoMode;

    public boolean waitingReply;

    public boolean hasReply;

    public static int lastPlayerId = -1;

    public static boolean isSoundOn = false;

    public static boolean isVibrateOn = false;

    public static byte lastCommand = -1;

    public static byte commandIndex = 0;

    public static String lastMessage = "";

    public static String lastDialog = "";

    public static String lastAlert = "";

    public static String lastHint = "";

    public static byte errorCode = 0;

    public static String lastTip = "";

    public static byte lastSubCommand = -1;

    public static long lastActionTime = 0L;

    public static int lastItemId = -1;

    public static Image lastImage = null;

    public static short lastSlot = -1;

    public static boolean isRefreshing = false;

    public static boolean isLocked = false;

    public static String lastFile = "";

    public static String lastKey = "";

    public static String lastValue = "";

    public String[] menuTitles;

    public String[] menuHints;

    public Vector itemList;

    public Vector skillList;

    public Vector buffList;

    public Vector shopList;

    public Hashtable shopMap;

    public Hashtable priceMap;

    /**
     * Time stamps start at -1L rather than 0.
     */
    public static long lastLoginTime = -1L;

    public static long lastLogoutTime = -1L;

    public static long lastSyncTime = -1L;

    public static long lastSaveTime = -1L;

    public static String lastTitle = "";

    public int gold;

    public int coins;

    public Vector giftList;

    public short rankX;

    public short rankY;

    public boolean isSubscribed;

    public ChatInfo chatInfo;

    public Vector notifyList;

    public int notifyCount;

    public String expText;

    /**
     * Field initialisers run before this body, so the login strings and prevState are assigned the
     * same values twice; the body also fills serverUrls and expText, which have no initialisers.
     */
    public GameData() {
        // Two entries, rebuilt as a new array on every construction.
        serverUrls = new String[] {
            "http://gmp.i139.cn/bizcontrol/LoginOnlineGame?sender=202&cpId=CP_ID_1&cpServiceId=CP_SERVICE_ID_1&fid=1000", "http://gmp.i139.cn/bizcontrol/LoginOnlineGame?sender=202&cpId=CP_ID_2&cpServiceId=CP_SERVICE_ID_2&fid=1000" };
        loginUser = "";
        loginPass = "";
        loginToken = "";
        loginHost = null;
        prevState = -1;
        expText = "\u7ecf\u9a8c\u5269\u4f59\u65f6\u95f4";

        // Publishing comes last, after every field is set, so getInstance returns an object whose
        // constructor body has finished; any later new GameData() takes over as the instance.
        instance = this;
    }

    /** Get the singleton instance. */
    public static GameData getInstance() {
        // The new object is not assigned here; the constructor's own instance = this is what makes
        // the next line return it.
        if (instance == null)
            new GameData();
        return instance;
    }
}
