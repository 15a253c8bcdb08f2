/*
 * Drives one live session against the tests' socket server, step by step: login, keep-alive, a
 * dropped link, then refused, failed-over and cut-off logins. NAME_ASCENDING makes the letter
 * prefixes fix the run order. Each test relies on state the one before left, such as the open peer
 * socket, the connected client or loginState, which d and f set back to 0 before returning.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;

/** The connection to the game server, in the order a session meets it. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ConnectionTest {

    @Test
    public void a_loginIsSentAndEndsOnTheServersFirstAnswer() throws Exception {
        // Client.start only starts the client on its first call. The client's first packet on the
        // tests' socket is read straight after.
        Client.start();
        byte[] login = Client.read();
        assertEquals(LoginManager.LOGIN, Client.type(login));
        // Skips the two type bytes. The fields follow as three UTF strings, in the order user,
        // password, version.
        DataInputStream fields = new DataInputStream(new ByteArrayInputStream(login, 2, login.length - 2));
        assertEquals(GameData.getInstance().loginUser, fields.readUTF());
        assertEquals(GameData.getInstance().loginPass, fields.readUTF());
        assertEquals(GameConfig.clientVersion, fields.readUTF());
        assertTrue(LoadingIndicator.getInstance().active);

        // Echoes the login packet back as the server's first answer, after which the login is
        // expected to finish.
        Client.answer(login);
        // the keep-alive timer is the last thing the answer starts
        Client.waitUntil(() -> NetworkManager.getInstance().loggedIn);
        // By the time loggedIn is set, world entry, the loading indicator, the login busy flag and
        // the wait flag must all have settled.
        assertTrue(GameWorld.getInstance().entered);
        assertFalse(LoadingIndicator.getInstance().active);
        assertFalse(LoginManager.getInstance().busy);
        assertFalse(NetworkManager.getInstance().waitingForLogin);
    }

    @Test
    public void b_keepAliveGoesOutEveryTimeoutAlsoWhilePaused() throws Exception {
        // A 300 ms timeout makes keep-alives come well inside the socket's 5-second read timeout.
        // Counting bytes from here lets the test see what one keep-alive adds.
        NetworkManager.getInstance().timeoutMs = 300;
        GameConfig.countBytes = true;
        long sent = GameConfig.totalBytes;
        assertEquals(GameScreen.KEEP_ALIVE, Client.type(Client.read()));
        // Waits for exactly 4 more counted bytes: a 2-byte length and a 2-byte type with no data.
        Client.waitUntil(() -> GameConfig.totalBytes == sent + 4);

        GameMidlet midlet = (GameMidlet) MIDletBridge.getCurrentMIDlet();
        // The first read after pausing may be a keep-alive already under way, so one packet is
        // dropped before the type is checked. startApp in finally resumes the client even when a
        // read times out.
        midlet.pauseApp();
        try {
            Client.read();
            assertEquals(GameScreen.KEEP_ALIVE, Client.type(Client.read()));
        } finally {
            midlet.startApp();
        }
        // Resuming must not leave the network manager stopped.
        assertFalse(NetworkManager.getInstance().stopped);
    }

    @Test
    public void c_lostConnectionEndsInDisconnectMessage() throws Exception {
        // Closing the test's end of the socket makes the client see a lost connection, which must
        // end in the message with code (1005).
        Client.peer.close();
        Client.waitUntil(() -> "\u5df2\u4ece\u670d\u52a1\u5668\u65ad\u5f00(1005)".equals(Client.message()));
        assertFalse(SocketClient.getInstance().isConnected());
    }

    @Test
    public void d_loginWithNoServerLeftCannotConnect() throws Exception {
        // connect points the client at a port that refuses connections, and restart starts a login
        // against it.
        NetworkManager.getInstance().connect((byte) 1, "127.0.0.1:" + Client.closedPort());
        LoginManager.getInstance().restart();
        Client.waitUntil(() -> "\u65e0\u6cd5\u8fde\u63a5\u670d\u52a1\u5668(1004)".equals(Client.message()));
        // A failed login leaves loginState at 1, and the next step depends on that.
        assertEquals(1, GameConfig.loginState);
        assertFalse(LoginManager.getInstance().busy);
        assertFalse(LoadingIndicator.getInstance().active);

        // Once a login has failed, a disconnect reads 1003
        NetworkManager.getInstance().onDisconnect(NetworkManager.getInstance().currentTask);
        // With loginState at 1, the disconnect message ends in (1003) instead of (1005). Setting
        // it back to 0 keeps later logins from inheriting it.
        assertEquals("\u5df2\u4ece\u670d\u52a1\u5668\u65ad\u5f00(1003)", Client.message());
        GameConfig.loginState = 0;
    }

    @Test
    public void e_failedLoginFailsOverToTheSecondServer() throws Exception {
        // The secondary address is the tests' own server and the switch flag is set. When the
        // refused first address fails, the client must reach this one and clear the flag.
        ServerList.secondaryAddress = "127.0.0.1:" + Client.server.getLocalPort();
        ServerList.switchSecondary = true;
        NetworkManager.getInstance().connect((byte) 1, "127.0.0.1:" + Client.closedPort());
        LoginManager.getInstance().restart();

        // A fresh accept is needed because the old peer socket was closed in test c.
        Client.accept();
        byte[] login = Client.read();
        assertEquals(LoginManager.LOGIN, Client.type(login));
        Client.answer(login);
        Client.waitUntil(() -> GameWorld.getInstance().entered);
        assertFalse(ServerList.switchSecondary);
    }

    @Test
    public void f_loginThatTheServerEndsOrCutsOffCannotConnect() throws Exception {
        // Drops the session that test e opened and waits until the client notices, before any new
        // login starts.
        Client.peer.close();
        Client.waitUntil(() -> !SocketClient.getInstance().isConnected());
        // the server closes with no answer, then with its answer cut off inside the packet
        byte[][] answers = { {}, { 0, 4, 1, 0 } };
        // Each pass logs in from loginState 0, reads the login packet, writes the bad answer and
        // closes. In the second answer the length prefix 0,4 promises four bytes, but only two
        // follow.
        for (int i = 0; i < answers.length; i++) {
            GameConfig.loginState = 0;
            NetworkManager.getInstance().connect((byte) 1, "127.0.0.1:" + Client.server.getLocalPort());
            LoginManager.getInstance().restart();
            Client.accept();
            Client.read();
            Client.peer.getOutputStream().write(answers[i]);
            Client.peer.close();
            // Both cases must end like a refused connection: indicator off, the (1004) message
            // shown, and no world entered.
            Client.waitUntil(() -> !LoadingIndicator.getInstance().active
                    && "\u65e0\u6cd5\u8fde\u63a5\u670d\u52a1\u5668(1004)".equals(Client.message()));
            assertFalse(GameWorld.getInstance().entered);
        }
        GameConfig.loginState = 0;
    }
}
