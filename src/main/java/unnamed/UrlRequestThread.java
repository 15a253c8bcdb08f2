package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

/**
 * Asks a URL in the background (GET, else POST) and leaves the answer's text in
 * NetworkManager.lastMessage ("" when every try failed).
 */
class UrlRequestThread extends Thread {
    private final String url;
    private final boolean useGet;

    UrlRequestThread(String url, boolean useGet) {
        this.url = url;
        this.useGet = useGet;
    }

    public void run() {
        String text = fetch(url, useGet);
        NetworkManager.lastMessage = text != null ? text : "";
    }

    /** Ask up to NetworkManager.maxRetries times: the answer's text, or null. */
    static String fetch(String url, boolean useGet) {
        String text = null;
        for (NetworkManager.retryCount = 0; text == null && NetworkManager.retryCount < NetworkManager.maxRetries;
                NetworkManager.retryCount++) {
            text = request(url, useGet);
        }
        return text;
    }

    /** Ask once, through NetworkManager's connection slots: the answer's text, or null when it fails. */
    static String request(String url, boolean useGet) {
        try {
            HttpConnection conn = NetworkManager.setConnection((HttpConnection) Connector.open(url));
            conn.setRequestMethod(useGet ? HttpConnection.GET : HttpConnection.POST);
            DataInputStream in = NetworkManager.setInputStream(conn.openDataInputStream());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[512];
            for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), "UTF-8");
        } catch (Exception e) {
            return null;
        } finally {
            try {
                if (NetworkManager.getInputStream() != null) {
                    NetworkManager.getInputStream().close();
                }
                if (NetworkManager.getConnection() != null) {
                    NetworkManager.getConnection().close();
                }
            } catch (IOException e) {
            }
            NetworkManager.setInputStream(null);
            NetworkManager.setConnection(null);
        }
    }
}
