package unnamed;

/**
 * Reads the server's packets while the client is connected; the first answer ends the login.
 */
class ReaderThread extends Thread {
    private final SocketClient client;

    ReaderThread(SocketClient client) {
        this.client = client;
    }

    public void run() {
        NetworkManager manager = NetworkManager.getInstance();
        while (client.connected) {
            byte[] data;
            try {
                data = client.readPacket();
            } catch (Exception e) {
                return;
            }
            // No stream, or it has ended: every packet holds at least its type
            if (data == null || data.length == 0) {
                return;
            }
            manager.lastReceiveTime = System.currentTimeMillis();
            manager.pendingFlag = false;
            if (manager.waitingForLogin) {
                GameWorld.getInstance().entered = true;
                LoginManager.getInstance().busy = false;
                LoadingIndicator.getInstance().setActive(false);
                manager.paused = false;
                manager.waitingForLogin = false;
                manager.reconnecting = true;
            }
        }
    }
}
