package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.microedition.io.Connection;
import javax.microedition.io.Connector;
import javax.microedition.io.SocketConnection;

/**
 * TCP socket client.
 *
 * Opens the connection and starts two worker threads on connect.
 */
public class SocketClient implements InputResponder {

    public boolean connected;

    private static SocketClient instance;

    /** Server address in socket:// format. */
    private String url;

    private long connectTime = 0L;

    /** Socket output stream — declared volatile for cross-thread visibility. */
    private volatile OutputStream output;

    /** Socket input stream — declared volatile for cross-thread visibility. */
    private volatile DataInputStream input;

    private byte counter;

    private static byte state = 0;

    private ReaderThread readerThread;

    private GameLoopThread writerThread;

    public static SocketClient getInstance() {
        if (instance == null) {
            instance = new SocketClient();
        }
        return instance;
    }

    @Override
    public void setUrl(String serverUrl) {
        if (serverUrl != null) {
            if (serverUrl.startsWith("socket://")) {
                url = serverUrl.substring("socket://".length(), serverUrl.length());
            } else {
                url = serverUrl;
            }
            url = "socket://" + url;
        }
    }

    /**
     * Send raw bytes over the socket connection.
     *
     * @param data packet data to send
     */
    @Override
    public void send(byte[] data) throws IOException {
        // Throws NullPointerException, not IOException, if connect never opened the stream or
        // close has already run.
        output.write(data);
        output.flush();
    }

    /** Close socket streams. */
    public void close() {
        try {
            // Closes only when both streams exist.
            if (output != null && input != null) {
                output.close();
                input.close();
                output = null;
                input = null;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Stop socket client and close connection. */
    @Override
    public void stop() {
        close();
    }

    /** Open socket connection and start the worker threads.
     */
    @Override
    public void connect() {
        try {
            // Record connection start time
            NetworkManager.getInstance().lastSendTime = System.currentTimeMillis();
            // Stays 0 if opening fails, because the timestamp below is set only after the open and
            // the cast succeed.
            NetworkManager.getInstance().lastReceiveTime = 0L;
            NetworkManager.getInstance().pendingFlag = true;

            XConnection smsConnection = new XConnection();
            Connection conn;
            if (url.startsWith("sms")) {
                conn = smsConnection;
            } else {
                conn = Connector.open(url);
            }
            // A connection that is not a SocketConnection throws ClassCastException here. The
            // catch below swallows it and the streams stay null.
            SocketConnection sc = (SocketConnection) conn;

            // Record connection established time
            NetworkManager.getInstance().lastReceiveTime = System.currentTimeMillis();
            output = sc.openOutputStream();
            input = sc.openDataInputStream();
        } catch (Exception e) {
            // Connection errors are ignored; the worker threads start anyway
        }

        // Every connect makes a new reader thread; the writer is reused while it is alive.
        readerThread = new ReaderThread(this);

        // Reset before the reader starts, so the reader sees 0.
        counter = 0;
        readerThread.start();
        // A failover connects from the writer thread itself, which goes on to serve the new connection
        if (writerThread == null || !writerThread.isAlive()) {
            writerThread = new GameLoopThread(this);
            writerThread.start();
        }
    }

    /**
     * Read a complete packet from the server.
     *
     * Reads the 2-byte length header followed by the payload data.
     *
     * @return packet data as byte array, null if there is no input stream or it ends before the packet does
     */
    @Override
    public byte[] readPacket() {
        byte[] data = null;
        int length = 0;

        if (input == null)
            return null;

        // The length is an unsigned big-endian 16-bit value from 0 to 65535; the bytes 0x01 0x00
        // give 256.
        try {
            // Read 2-byte packet length
            length = input.readShort() & 0xFFFF;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        try {
            // Read packet payload
            data = new byte[length];
            // Blocks until the whole payload arrives. A stream that ends early throws EOFException
            // and yields null. A length of 0 returns an empty array, not null.
            input.readFully(data);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        return data;
    }

    /** Check if socket is currently connected. */
    @Override
    public boolean isConnected() {
        return connected;
    }

    /** Set connected state. */
    @Override
    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    static byte getCounter(SocketClient client) {
        return client.counter;
    }

    static byte setCounter(SocketClient client, byte counter) {
        client.counter = counter;
        return counter;
    }

    /** Increments the counter and returns its previous value. */
    static byte incrementCounter(SocketClient client) {
        // Post-increment on a byte: at 127 it returns 127 and wraps the counter to -128.
        return client.counter++;
    }

    static DataInputStream getInput(SocketClient client) {
        return client.input;
    }
}
