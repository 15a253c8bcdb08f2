package unnamed;

import java.io.DataInputStream;

/**
 * Reads the server's packets while the client is connected; the first answer ends the login.
 */
class ReaderThread extends Thread {
    private final SocketClient client;

    /** The stream of the connection this thread reads. */
    private final DataInputStream input;

    ReaderThread(SocketClient client) {
        this.client = client;
        // Kept so the null check below can tell whether the client still reads this stream or a
        // newer connection's stream.
        this.input = SocketClient.getInput(client);
    }

    public void run() {
        NetworkManager manager = NetworkManager.getInstance();
        while (client.connected) {
            byte[] data;
            try {
                data = client.readPacket();
            } catch (Exception e) {
                // A read error ends the thread without the login cleanup below.
                return;
            }
            // No stream, or it has ended
            if (data == null) {
                // This connection ended before the login's answer: close it, so that the writer's next send fails and reports it
                if (client.connected && manager.waitingForLogin && SocketClient.getInput(client) == input) {
                    client.stop();
                    manager.hasData = true;
                }
                return;
            }
            manager.lastReceiveTime = System.currentTimeMillis();
            manager.pendingFlag = false;
            // Any packet ends the login. Its type and contents are not looked at.
            if (manager.waitingForLogin) {
                GameWorld.getInstance().entered = true;
                LoginManager.getInstance().busy = false;
                LoadingIndicator.getInstance().setActive(false);
                manager.paused = false;
                manager.waitingForLogin = false;
                manager.loggedIn = true;
            }
        }
    }
}
