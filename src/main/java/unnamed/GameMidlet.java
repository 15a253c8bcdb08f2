/*
 * Starts the game on the first startApp: shows the screen, loads the map, sets the login server
 * from system properties (else from GameConfig) and connects before restart sends the login
 * request. pauseApp and destroyApp stop network traffic, and destroyApp also ends the screen's
 * thread.
 */
package unnamed;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The start: shows the game screen with the map, and connects and logs in to the login server
 * that the settings name (system properties login.host, login.port, login.secondary).
 */
public class GameMidlet extends MIDlet {
    private GameScreen screen;

    protected void startApp() {
        NetworkManager.getInstance().stopped = false;
        // A later startApp, such as a resume after pauseApp, only clears the stop flag above; the
        // screen, map and connection are set up once.
        if (screen != null) {
            return;
        }
        screen = GameScreen.getInstance();
        GameConfig.screenWidth = (short) screen.getWidth();
        GameConfig.screenHeight = (short) screen.getHeight();
        Scene.getInstance().load("/map.txt");
        Display.getDisplay(this).setCurrent(screen);

        String host = System.getProperty("login.host");
        // Without the property, the host is loginUrl up to its first ':', e.g. "a.b:80" gives
        // "a.b".
        ServerList.primaryHost = host != null ? host : GameConfig.loginUrl.substring(0, GameConfig.loginUrl.indexOf(':'));
        String port = System.getProperty("login.port");
        ServerList.primaryPath = ":" + (port != null ? port : String.valueOf(GameConfig.loginPort));
        ServerList.secondaryAddress = System.getProperty("login.secondary");
        // Server 2 is marked still to try only when an address for it was given.
        ServerList.switchSecondary = ServerList.secondaryAddress != null;

        NetworkManager.getInstance().connect((byte) 1, ServerList.primaryHost + ServerList.primaryPath);
        LoginManager.getInstance().restart();
        screen.start();
    }

    protected void pauseApp() {
        NetworkManager.getInstance().stopped = true;
    }

    protected void destroyApp(boolean unconditional) {
        screen.stop();
        NetworkManager.getInstance().release();
    }
}
