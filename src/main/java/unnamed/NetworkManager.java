/*
 * Single shared network client built around one reusable byte buffer. A caller takes the stream
 * from beginPacket, appends a body, then calls flushPacket or flushIfReady to pass the bytes to
 * PacketChannel and mark the client as waiting. connect builds the transport task through
 * NetTaskFactory. processState polls that task and, when pendingFlag is set, reconnects to a
 * ServerList server or falls through to onDisconnect, which picks an error screen from login and
 * world state. Static helpers start background URL requests and cut substrings out of responses.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.io.HttpConnection;

public class NetworkManager {
    public boolean waiting;
    public static NetworkManager instance;
    public InputResponder currentTask;
    public static Vector sendQueue = new Vector(1, 1);
    /**
     * Both buffers are static and shared by every packet, so only one packet can be built at a
     * time, and beginPacket discards anything already in them.
     */
    public static ByteArrayOutputStream byteBuffer;
    public static DataOutputStream dataBuffer;
    public long lastSendTime = 0;
    public long lastReceiveTime = 0;
    public boolean waitingForLogin = false;
    public boolean pendingFlag = false;
    public boolean closed;
    public boolean loggedIn;
    public short timeoutMs = 6000;
    public short idleTime;
    public byte packetType;
    public boolean paused;
    byte serverId;
    byte[] outgoingData;
    boolean hasData;
    public boolean stopped;
    private static HttpConnection httpConnection = null;
    private static DataInputStream inputStream = null;

    public static String serverUrl = null;
    public static String lastMessage = "";
    static int retryCount = 0;
    static int maxRetries = 5;

    public static boolean enabled = true;

    private NetworkManager() {
        NetworkManager.byteBuffer = new ByteArrayOutputStream();
        NetworkManager.dataBuffer = new DataOutputStream(NetworkManager.byteBuffer);
    }

    public static NetworkManager getInstance() {
        if (NetworkManager.instance == null) {
            NetworkManager.instance = new NetworkManager();

        }

        return NetworkManager.instance;
    }

    /**
     * Afterwards the static buffers are null, so beginPacket returns null until getInstance builds
     * a new instance with new buffers.
     */
    public void release() {
        stopTask(this.currentTask);
        NetworkManager.byteBuffer = null;
        NetworkManager.dataBuffer = null;
        NetworkManager.instance = null;
    }

    /**
     * PacketChannel is reset before the new task exists. The task is marked connected before its
     * connect() runs, and connect() runs only when the new task reports it is not yet connected.
     */
    public void connect(byte serverId, String serverAddress) {
        PacketChannel.reset();

        if (this.currentTask != null) {
            this.currentTask = null;
        }

        this.currentTask = NetTaskFactory.create(serverId, serverAddress);
        this.serverId = serverId;
        this.waiting = false;
        if (!this.currentTask.isConnected()) {
            this.currentTask.setConnected(true);
            this.currentTask.connect();
        }
    }

    public void readPacket() {
        try {
            // On an exception the trace is printed and outgoingData keeps its previous value.
            this.outgoingData = PacketChannel.read(this.serverId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void clearData() {
        this.outgoingData = null;
        this.hasData = false;
    }

    public void stopTask(InputResponder task) {
        task.setConnected(false);
        this.waiting = false;
        this.loggedIn = false;
    }

    /**
     * Three outcomes: loginState 1 shows the message ending (1003); a missing world or one already
     * entered shows (1005); otherwise loginState becomes 1, LoginManager is freed, and only world
     * states 4 and 9 show (1004), leaving the screen unchanged for any other state.
     */
    public void onDisconnect(InputResponder task) {
        this.stopTask(task);
        LoadingIndicator.getInstance().setActive(false);

        if (GameConfig.loginState == 1) {
            ScreenManager.getInstance().setScreen((byte) 7);
            MessageBox.getInstance().show((byte) 7, "\u5df2\u4ece\u670d\u52a1\u5668\u65ad\u5f00(1003)", (byte) 2);
            return;
        }

        if (GameWorld.getInstance() == null || GameWorld.getInstance().entered) {
            ScreenManager.getInstance().setScreen((byte) 7);
            MessageBox.getInstance().show((byte) 7, "\u5df2\u4ece\u670d\u52a1\u5668\u65ad\u5f00(1005)", (byte) 2);
        } else {

            GameConfig.loginState = 1;
            LoginManager.getInstance().busy = false;

            if (GameWorld.getInstance() != null && (GameWorld.getInstance().state == 4 || GameWorld.getInstance().state == 9)) {

                ScreenManager.getInstance().setScreen((byte) 7);
                MessageBox.getInstance().show((byte) 7, "\u65e0\u6cd5\u8fde\u63a5\u670d\u52a1\u5668(1004)", (byte) 2);
            }
        }

    }

    /**
     * Writes a four-byte header, a zero short then the type, and returns the shared stream for the
     * body; for type 7 the buffer holds 00 00 00 07 before any body bytes. Any exception,
     * including a null buffer after release, makes it return null.
     */
    public static DataOutputStream beginPacket(short type) {
        try {
            NetworkManager.byteBuffer.reset();

            NetworkManager.dataBuffer.writeShort(0);

            NetworkManager.dataBuffer.writeShort(type);

            return NetworkManager.dataBuffer;
        } catch (Exception e) {
            e.printStackTrace();

            return null;
        }
    }

    /**
     * Same send as flushPacket, but while closed or stopped it returns early, and the buffered
     * bytes stay until the next beginPacket clears them.
     */
    public void flushIfReady() {
        if (this.closed || this.stopped) {
            return;
        }

        try {
            NetworkManager.byteBuffer.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }

        PacketChannel.write(NetworkManager.byteBuffer.toByteArray());
        NetworkManager.byteBuffer.reset();
        this.waiting = true;
        this.idleTime = 0;
    }

    public void flushPacket() {
        try {
            NetworkManager.byteBuffer.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }

        PacketChannel.write(NetworkManager.byteBuffer.toByteArray());
        NetworkManager.byteBuffer.reset();
        this.waiting = true;
        this.idleTime = 0;
    }

    /**
     * Sends a header-only packet of four bytes, zero and then GameScreen.KEEP_ALIVE, with no body.
     */
    public void sendKeepAlive() {
        NetworkManager.beginPacket(GameScreen.KEEP_ALIVE);

        try {
            NetworkManager.byteBuffer.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }

        PacketChannel.write(NetworkManager.byteBuffer.toByteArray());
        NetworkManager.byteBuffer.reset();
        this.waiting = true;
        this.idleTime = 0;
    }

    public static void fetchUrlAsync(String url) {
        NetworkManager.lastMessage = url;
        (new UrlFetchThread(url)).start();
    }

    public static void fetchAsync(String url, boolean useGet) {
        (new UrlRequestThread(url, useGet)).start();
    }

    /**
     * The counter is reset to 0 before the thread starts, so the first nextRequestId after this
     * returns 1.
     */
    public void requestWithParams(String url, String key1, String key2, int count) {
        requestCounter = 0;

        (new Thread(new ParamRequestTask(this, count, url, key1, key2))).start();
    }

    /**
     * Returns the text after the first startMark up to the next endMark, or to the end when no
     * endMark follows; null when any argument is null or startMark is absent. Example: "a[b]c"
     * with "[" and "]" finds the start at 1, searches for the end from 2, finds it at 3 and
     * returns "b"; "a[bc" returns "bc".
     */
    public static String extractBetween(String source, String startMark, String endMark) {
        if (source == null || startMark == null || endMark == null) {
            return null;
        }

        int startIdx = source.indexOf(startMark);

        if (startIdx == -1) {
            return null;
        }

        int endIdx = source.indexOf(endMark, startIdx + startMark.length());

        if (endIdx != -1) {
            return source.substring(startIdx + startMark.length(), endIdx);
        }
        return source.substring(startIdx + startMark.length());
    }

    /**
     * The task is polled on every call, before pendingFlag is checked. The primary switch wins
     * over the secondary, each flag is cleared before reconnecting so it fires only once, and
     * waitingForLogin is cleared before LoginManager restarts.
     */
    public void processState() {
        this.currentTask.readPacket();

        if (this.pendingFlag) {
            this.pendingFlag = false;
            this.stopTask(this.currentTask);

            if (ServerList.switchPrimary) {
                ServerList.switchPrimary = false;
                this.waitingForLogin = false;
                NetworkManager.getInstance().connect((byte) 1, ServerList.primaryHost + ServerList.primaryPath);
                LoginManager.getInstance().restart();
            } else if (ServerList.switchSecondary) {
                ServerList.switchSecondary = false;
                this.waitingForLogin = false;
                NetworkManager.getInstance().connect((byte) 2, ServerList.secondaryAddress);
                LoginManager.getInstance().restart();
            } else {
                this.onDisconnect(this.currentTask);
            }
        }
    }

    static HttpConnection setConnection(HttpConnection conn) {
        return (httpConnection = conn);
    }

    static HttpConnection getConnection() {
        return httpConnection;
    }

    static DataInputStream setInputStream(DataInputStream stream) {
        return (inputStream = stream);
    }

    static DataInputStream getInputStream() {
        return inputStream;
    }

    static int nextRequestId() {
        return ++requestCounter;
    }

    static int currentRequestId() {
        return requestCounter;
    }

    static int setRequestId(int id) {
        return (requestCounter = id);
    }

    private static int requestCounter;
}
