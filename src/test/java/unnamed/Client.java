package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Image;

import org.microemu.app.Headless;

/**
 * The client as the tests run it: started once, headless in MicroEmulator as the README's start does,
 * with its login server a socket of the tests' own on 127.0.0.1.
 */
final class Client {
    static ServerSocket server;
    static Socket peer;
    static DataInputStream in;

    static synchronized void start() throws Exception {
        // Only the first call starts anything. Later calls reuse the same client and socket.
        if (server != null) {
            return;
        }
        // Port 0 takes any free port, and the socket listens on loopback only.
        server = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
        // A client that never connects fails accept after 5 s instead of hanging the test.
        server.setSoTimeout(5000);
        // Set before the MIDlet starts.
        System.setProperty("login.host", "127.0.0.1");
        System.setProperty("login.port", String.valueOf(server.getLocalPort()));
        Headless.main(new String[] { "--quiet", "--usesystemclassloader", "unnamed.GameMidlet" });
        // The tests paint the screen themselves
        GameScreen.getInstance().stop();
        // Waits for the client's first connection.
        accept();
    }

    static void accept() throws IOException {
        peer = server.accept();
        // A read that gets nothing for 5 s throws.
        peer.setSoTimeout(5000);
        in = new DataInputStream(peer.getInputStream());
    }

    /** Read the client's next packet: type first, then its data. */
    static byte[] read() throws IOException {
        // Two-byte unsigned length, then that many bytes. A packet cut short makes readFully throw
        // EOFException.
        byte[] packet = new byte[in.readUnsignedShort()];
        in.readFully(packet);
        return packet;
    }

    static int type(byte[] packet) {
        // Big-endian: first bytes 1, 0 give type 256.
        return (packet[0] & 0xFF) << 8 | packet[1] & 0xFF;
    }

    /** Send a packet to the client, framed. */
    static void answer(byte[] packet) throws IOException {
        DataOutputStream out = new DataOutputStream(peer.getOutputStream());
        // The length goes out as 16 bits, so a packet over 65535 bytes gets a wrong frame.
        out.writeShort(packet.length);
        out.write(packet);
        out.flush();
    }

    /** A port that refuses connections. */
    static int closedPort() throws IOException {
        ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        socket.close();
        // The port is read after close, so nothing listens on it.
        return socket.getLocalPort();
    }

    /** The screen as the client paints it now, as RGB. */
    static int[] screen() {
        int w = GameConfig.screenWidth;
        int h = GameConfig.screenHeight;
        Image image = Image.createImage(w, h);
        GameScreen.getInstance().paint(image.getGraphics());
        int[] rgb = new int[w * h];
        image.getRGB(rgb, 0, w, 0, 0, w, h);
        for (int i = 0; i < rgb.length; i++) {
            // Alpha dropped, so pixels compare as 0xRRGGBB.
            rgb[i] &= 0xFFFFFF;
        }
        return rgb;
    }

    static int pixel(int[] screen, int x, int y) {
        return screen[y * GameConfig.screenWidth + x];
    }

    /** Whether two screens differ in the box. */
    static boolean differ(int[] a, int[] b, int x, int y, int w, int h) {
        for (int j = y; j < y + h; j++) {
            for (int i = x; i < x + w; i++) {
                if (pixel(a, i, j) != pixel(b, i, j)) {
                    return true;
                }
            }
        }
        return false;
    }

    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Up to 100 checks 100 ms apart, about 10 s, then one last check.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    /** A private field of the ScrollList that a box shows. */
    static Object field(Object owner, String name) {
        try {
            // Looks only in the owner's own class, not in its superclasses.
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The text of the message box now shown, else null. */
    static String message() {
        ScrollList list = MessageBox.getInstance().shown();
        if (list == null) {
            return null;
        }
        StringBuffer text = new StringBuffer();
        String[] items = (String[]) field(list, "items");
        for (int i = 0; i < items.length; i++) {
            // Items are joined with no separator.
            text.append(items[i]);
        }
        return text.toString();
    }
}
