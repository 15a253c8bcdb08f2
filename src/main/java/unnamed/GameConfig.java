/*
 * Holds the program's global settings and shared state as public static fields that other classes
 * access directly, with no accessors. Most fields are plain values set when the class initialises.
 * A few copy or measure fields declared above them, so their results depend on declaration order:
 * the copied sound flags, homeUrl, padding, maxTileSize, and the font metrics ending with
 * rowHeight. Display strings, colours and id groups are kept as final arrays, and one small system
 * font is created when the class is first used.
 */
package unnamed;

import java.util.Hashtable;

import javax.microedition.lcdui.Font;

/**
 * Game-wide settings and shared state.
 */
public class GameConfig {

    /**
     * Application identifier string.
     */
    public static String appName = "YOUR_APP_ID";

    /**
     * Read once into homeUrl during class initialisation; assigning a new value here later leaves
     * homeUrl unchanged.
     */
    public static String baseUrl = "http://x.example";

    public static int channelId = 1016;

    public static String partner = "partner";

    public static String loginUrl = "203.0.113.10:7000/xj_login/xj_login";

    public static String uploadUrl = "http://203.0.113.10:7000/xj_login/dcnuploadimg.jsp?";

    public static boolean debugMode = false;

    public static long startTime = 0L;

    public static long lastUpdateTime = 0L;

    public static long elapsedTime = 0L;

    public static boolean soundEnabled = true;

    public static boolean fullScreen = false;

    public static boolean demoMode = false;

    public static boolean defaultEnabled = true;

    public static boolean testMode = false;

    /**
     * musicEnabled, effectsEnabled and vibrationEnabled copy defaultEnabled's value at class
     * initialisation; later changes to defaultEnabled do not reach them.
     */
    public static boolean musicEnabled = defaultEnabled;

    public static boolean effectsEnabled = defaultEnabled;

    public static boolean vibrationEnabled = defaultEnabled;

    public static byte maxLevel = 3;

    public static byte[] levelSteps = { 0x0A, 0x0A, 0x0A, 0x3 };

    public static boolean netEnabled = false;

    public static short[][] defaultPositions = {
        { 0x7F3, 0x401 },
        { 0x7F3, 0x401 },
        { 0x7F3, 0x401 },
        { 0x7F3, 0x401 }
    };

    public static short[][] mapPositions = {
        { 0x9C5, 0x9C5 },
        { 0xA29, 0xA29 },
        { 0xB5C, 0xB55 },
        { 0xA8F, 0xA8D },
        { 0xAF1, 0xAF1 }
    };

    public static short[] defaultSize = { 0x160, 0x401 };

    public static byte maxPlayers = 6;

    public static boolean debugLog = false;

    public static boolean safeMode = true;

    public static boolean hasCamera = false;

    public static byte timeoutSec = 30;

    public static String sessionKey;

    /**
     * Null when the platform property is not defined, since System.getProperty returns null for
     * unknown keys.
     */
    public static final String platform = System.getProperty("microedition.platform");

    /**
     * Falls back to the four-character text "null", not a null reference, when the property is
     * absent, so callers can concatenate or compare it without a null check; the property is
     * queried twice.
     */
    public static final String phoneNumber = System.getProperty("PhoneNumber") == null ? "null"
            : System.getProperty("PhoneNumber");

    public static int retryTimes = 0;

    /**
     * Takes baseUrl's value at initialisation, so it starts equal to baseUrl but is a separate
     * field afterwards.
     */
    public static String homeUrl = baseUrl;

    public static String[] menuLabels;

    public static short[] itemIds;

    public static boolean[] unlocked;

    public static byte[] itemTypes;

    public static String[] names;

    public static byte[] levels;

    public static byte mapId;

    public static byte slotCount;

    public static short pageCount;

    public static int colorBg = 0x454545;

    public static byte roleType;

    public static byte stateCode;

    public static byte fontSize = 0x8;

    public static short minLevel;

    public static short spawnX;

    public static short spawnY;

    /**
     * GameData's gridSize is initialised from element 0 of this array, so every new GameData
     * starts with gridSize 13.
     */
    public static final byte[] taskTypes = { 0x0D, 0x06, 0x02 };

    public static final int[] colorTable = { 0xAE9C80, 0x4D0F00 };

    public static String clientVersion = "2.0.1";

    public static String serverVersion = "1.3.2";

    public static int versionNumber = 105;

    public static byte screenMode = 3;

    public static int loginState = 0;

    public static short pageIndex = 0;

    public static byte sortMode = 0;

    /**
     * Zero until assigned; Npc.setLines wraps bubble text to half this value, so 240 gives a wrap
     * width of 120.
     */
    public static short screenWidth;

    public static short screenHeight;

    public static short gridWidth;

    public static byte lineCount;

    public static byte tabIndex;

    public static short scrollOffset = 0;

    /** Slot names. */
    public static final String[] slotNames = {
        "naked", "hair", "equip", "naked", "weapon", "pet", "equipeffect", "equipeffect",
        "weaponattack", "weaponeffect", "skill", "skill", "naked", "naked", "naked"
    };

    /**
     * Six labels; like the other final tables here, only the array reference is final, so its
     * elements can still be overwritten.
     */
    public static final String[] bugTypes = {
        "Bug\u95ee\u9898", "\u5145\u503c/\u6d88\u8d39\u95ee\u9898",
        "\u8d26\u53f7\u89d2\u8272\u95ee\u9898", "\u6570\u636e\u7269\u54c1\u5f02\u5e38",
        "\u5176\u5b83\u95ee\u9898\u548c\u5efa\u8bae", "\u6e38\u620f\u64cd\u4f5c\u5efa\u8bae"
    };

    public static final String[] armorTypes = {
        "\u5e03\u7532", "\u8f7b\u7532", "\u91cd\u7532", "\u6212\u6307", "\u9879\u94fe", "\u8170\u5e26"
    };

    public static final String[] qualityNames = {
        "\u7834\u635f", "\u666e\u901a", "\u4f18\u79c0", "\u7cbe\u826f", "\u53f2\u8bd7", "\u4f20\u8bf4"
    };

    /**
     * Six colours, the same count as the six entries of qualityNames.
     */
    public static final int[] qualityColors = {
        0x646464, 0x0, 0x9D50C, 0x355FD, 0xFD03FD, 0xFF000C
    };

    public static final int[] textColors = { 0x0, 0x646464 };

    public static final String[] rankNames = {
        "", "\u666e\u901a", "\u7cbe\u82f1", "\u82f1\u96c4", "\u738b\u8005", "\u795e\u7075"
    };

    public static final String[] weaponTypes = {
        "\u5315\u9996", "\u9524", "\u6756", "\u5f13", "\u5251"
    };

    public static final String[] itemCategories = {
        "\u5e3d\u5b50", "\u8863\u670d", "\u624b\u5957", "\u9774\u5b50", "\u6b66\u5668", "\u9879\u94fe", "\u8170\u5e26", "\u6212\u6307", "\u624b\u956f", "\u6218\u6597\u5ba0\u7269", "\u5750\u9a91\u5ba0\u7269"
    };

    public static final String[] chatChannels = {
        "\u79c1", "\u4e16", "\u533a", "\u961f", "\u5e2e", "\u7cfb\u7edf", "\u7cfb\u7edf", "\u7cfb\u7edf", "\u961f\u7cfb", "\u516c\u7cfb", "\u65cf", "GM"
    };

    public static final int[] channelColors = {
        0xE600EE, 0xFF7800, 0x0, 0xC9FEB, 0x59C600, 0xFF0000, 0xFF0000, 0xFF0000, 0xFF0000, 0xFF0000, 0xAC0000, 0xE600EE, 0xFF0000
    };

    /**
     * Four groups of ids; the first three hold one id each and the last holds eight.
     */
    public static final byte[][] groupIds = { { 1 }, { 2 }, { 6 }, { 3, 4, 5, 7, 8, 9, 10, 11 } };

    public static boolean bannerShown = false;

    public static boolean isLoaded = false;

    public static int frameCount = 0;

    public static int[] frameIndices;

    public static byte menuState = 0;

    public static byte dialogState = 0;

    /**
     * Created once when the class initialises; fontHeight, charWidth and rowHeight below are all
     * measured from it, and Npc uses it to size bubble text.
     */
    public static final Font smallFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);

    /**
     * Cast to byte, so a font taller than 127 pixels would wrap to a negative value.
     */
    public static final byte fontHeight = (byte) smallFont.getHeight();

    /**
     * Pixel width of the single-character sample string in smallFont, narrowed to a byte.
     */
    public static final byte charWidth = (byte) smallFont.stringWidth("\u804a");

    public static byte spacing = 6;

    /**
     * Copies spacing (6) at initialisation; changing spacing later does not change padding.
     */
    public static byte padding = spacing;

    public static byte tileSize = 40;

    /**
     * Fixed at tileSize's initial value of 40 even if tileSize is reassigned later.
     */
    public static final byte maxTileSize = tileSize;

    public static short cameraX;

    public static short cameraY;

    public static short mapWidth;

    public static short mapHeight;

    public static int touchX;

    public static int touchY;

    public static int dragX;

    public static int dragY;

    public static String mapLoadingText = "\u5730\u56fe\u4fe1\u606f\u83b7\u53d6\u4e2d...";

    public static short loginPort = 11521;

    public static short gamePort = 11522;

    public static boolean isLoggingIn = false;

    public static int selectedIndex = -1;

    public static long startMillis;

    public static long endMillis;

    public static Hashtable cache = null;

    public static int pollInterval = 1000;

    public static int pageSize = 50;

    public static long lastSaveTime;

    public static int errorCount = 0;

    public static int connectTimeout = 40000;

    public static boolean countBytes = false;

    public static long totalBytes = 0L;

    /**
     * Initialised last, from fontHeight plus 4; a 12-pixel font gives 16.
     */
    public static byte rowHeight = (byte) (fontHeight + 4);
}
