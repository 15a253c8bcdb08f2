package unnamed;

import java.io.IOException;

/**
 * A connection to a server that sends and reads packets (SocketClient).
 */
public interface InputResponder {
    void setUrl(String serverUrl);

    void send(byte[] data) throws IOException;

    void stop();

    void connect();

    byte[] readPacket();

    boolean isConnected();

    void setConnected(boolean connected);
}
