package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;

/**
 * The login to the game server.
 */
public class LoginManager {
    /** Packet type of the login request. */
    public static final short LOGIN = 0x0100;

    private static LoginManager instance;

    /** True while a login is under way. */
    public boolean busy;

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    /** Mark the login under way and send the login request; the server's first answer ends it (ReaderThread). */
    public void restart() {
        GameWorld.getInstance().state = 4;
        GameWorld.getInstance().entered = false;
        busy = true;
        LoadingIndicator.getInstance().setActive(true);
        NetworkManager.getInstance().paused = true;
        NetworkManager.getInstance().waitingForLogin = true;

        DataOutputStream out = NetworkManager.beginPacket(LOGIN);
        try {
            out.writeUTF(GameData.getInstance().loginUser);
            out.writeUTF(GameData.getInstance().loginPass);
            out.writeUTF(GameConfig.clientVersion);
        } catch (IOException e) {
            e.printStackTrace();
        }
        NetworkManager.getInstance().flushPacket();
    }
}
