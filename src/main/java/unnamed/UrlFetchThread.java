package unnamed;

/**
 * Fetches a URL in the background (GET) and leaves the answer's text in
 * NetworkManager.serverUrl (null when every try failed).
 */
class UrlFetchThread extends Thread {
    private final String url;

    UrlFetchThread(String url) {
        this.url = url;
    }

    public void run() {
        NetworkManager.serverUrl = UrlRequestThread.fetch(url, true);
    }
}
