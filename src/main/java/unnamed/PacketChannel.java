package unnamed;

import java.io.ByteArrayOutputStream;

/**
 * The packets waiting to be sent (NetworkManager.sendQueue).
 */
public class PacketChannel {

    public static synchronized void reset() {
        NetworkManager.sendQueue.removeAllElements();
    }

    /** Fill the 2-byte length slot that beginPacket left and queue the packet. */
    public static synchronized void write(byte[] packet) {
        int length = packet.length - 2;
        packet[0] = (byte) (length >> 8);
        packet[1] = (byte) length;
        NetworkManager.sendQueue.addElement(packet);
    }

    /** Take every queued packet, joined in order. */
    public static synchronized byte[] read(byte serverId) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < NetworkManager.sendQueue.size(); i++) {
            byte[] packet = (byte[]) NetworkManager.sendQueue.elementAt(i);
            out.write(packet, 0, packet.length);
        }
        NetworkManager.sendQueue.removeAllElements();
        return out.toByteArray();
    }
}
