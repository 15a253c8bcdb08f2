/*
 * Stand-in for the game server (not the real one): it accepts clients on 127.0.0.1, reads their
 * length-framed packets (2-byte length, then the packet: 2-byte type and its data), prints each
 * packet's type and length, and sends each packet back framed the same way.
 *
 * Run: java stubs/GameServer.java PORT
 */
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

public class GameServer {
    public static void main(String[] args) throws IOException {
        ServerSocket server = new ServerSocket(Integer.parseInt(args[0]), 50, InetAddress.getLoopbackAddress());
        System.out.println("game server stand-in on 127.0.0.1:" + server.getLocalPort());
        while (true) {
            Socket client = server.accept();
            new Thread(() -> serve(client)).start();
        }
    }

    static void serve(Socket client) {
        System.out.println("client connected");
        try (Socket socket = client;
                DataInputStream in = new DataInputStream(socket.getInputStream());
                DataOutputStream out = new DataOutputStream(socket.getOutputStream())) {
            while (true) {
                int length = in.readUnsignedShort();
                byte[] packet = new byte[length];
                in.readFully(packet);
                int type = length < 2 ? -1 : (packet[0] & 0xFF) << 8 | packet[1] & 0xFF;
                System.out.printf("packet type 0x%04x length %d%n", type, length);
                out.writeShort(length);
                out.write(packet);
                out.flush();
            }
        } catch (IOException e) {
            System.out.println("client gone");
        }
    }
}
