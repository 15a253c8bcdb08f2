/*
 * Checks NetworkManager's HTTP entry points against a small com.sun.net.httpserver server, started
 * once per class on a free loopback port. Every answer is the request method followed by an ip
 * tag, so the tests can tell GET from POST and find text between markers. Results arrive from
 * background threads. Each test therefore seeds the target static field with NONE and polls until
 * the field holds a different object.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

/** NetworkManager's HTTP calls against a server of the test's own on 127.0.0.1. */
public class HttpTest {
    /**
     * new String makes a distinct object, so the != checks below tell any answer, even an equal
     * string, from the seed.
     */
    private static final String NONE = new String("none");

    private static HttpServer http;
    private static String url;

    @BeforeClass
    public static void serve() throws Exception {
        // Port 0 lets the system pick a free port, and backlog 0 takes the default.
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", exchange -> {
            // The body begins with the method name, so the tests see which method the client used.
            byte[] body = (exchange.getRequestMethod() + " <ip>10.0.0.7</ip>").getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        http.start();
        // The context on / answers every path, so the /server path is not checked.
        url = "http://127.0.0.1:" + http.getAddress().getPort() + "/server";
    }

    @AfterClass
    public static void stop() {
        http.stop(0);
    }

    @Test
    public void fetchesLeaveTheAnswersText() throws Exception {
        // fetchAsync with false is expected to POST and leave the body in lastMessage.
        // fetchUrlAsync is expected to GET and leave it in serverUrl.
        NetworkManager.lastMessage = NONE;
        NetworkManager.fetchAsync(url, false);
        Client.waitUntil(() -> NetworkManager.lastMessage != NONE);
        assertEquals("POST <ip>10.0.0.7</ip>", NetworkManager.lastMessage);

        NetworkManager.serverUrl = NONE;
        NetworkManager.fetchUrlAsync(url);
        Client.waitUntil(() -> NetworkManager.serverUrl != NONE);
        assertEquals("GET <ip>10.0.0.7</ip>", NetworkManager.serverUrl);
    }

    @Test
    public void requestWithParamsKeepsTheTextBetweenTheMarkers() throws Exception {
        NetworkManager.serverUrl = NONE;
        // Only the text between the two markers is kept, and one try is counted when the first one
        // succeeds.
        NetworkManager.getInstance().requestWithParams(url, "<ip>", "</ip>", 3);
        Client.waitUntil(() -> NetworkManager.serverUrl != NONE);
        assertEquals("10.0.0.7", NetworkManager.serverUrl);
        assertEquals(1, NetworkManager.currentRequestId());

        NetworkManager.serverUrl = NONE;
        // A marker the answer lacks gives null, not the whole body.
        NetworkManager.getInstance().requestWithParams(url, "<host>", "</host>", 3);
        Client.waitUntil(() -> NetworkManager.serverUrl != NONE);
        assertNull(NetworkManager.serverUrl);
    }

    @Test
    public void refusedConnectionIsRetriedAndEndsWithNoResult() throws Exception {
        // A closed port refuses every try, so each request is retried.
        String refused = "http://127.0.0.1:" + Client.closedPort() + "/server";
        NetworkManager.serverUrl = NONE;
        NetworkManager.getInstance().requestWithParams(refused, "<ip>", "</ip>", 3);
        Client.waitUntil(() -> NetworkManager.serverUrl != NONE);
        assertNull(NetworkManager.serverUrl);
        // Given 3 and failing every try, the request id ends at 4.
        assertEquals(4, NetworkManager.currentRequestId());

        NetworkManager.lastMessage = NONE;
        NetworkManager.fetchAsync(refused, true);
        Client.waitUntil(() -> NetworkManager.lastMessage != NONE);
        assertEquals("", NetworkManager.lastMessage);
        // fetch's loop stops once retryCount reaches maxRetries, and run turns the null result
        // into the empty string.
        assertEquals(NetworkManager.maxRetries, NetworkManager.retryCount);
    }
}
