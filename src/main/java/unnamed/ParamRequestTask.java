package unnamed;

/**
 * Asks a URL up to count times until it answers, and leaves the text between the two
 * markers of the answer in NetworkManager.serverUrl (null when there is none).
 */
class ParamRequestTask implements Runnable {
    private final int count;
    private final String url;
    private final String startMark;
    private final String endMark;

    ParamRequestTask(NetworkManager manager, int count, String url, String startMark, String endMark) {
        this.count = count;
        this.url = url;
        this.startMark = startMark;
        this.endMark = endMark;
    }

    public void run() {
        String text = null;
        while (text == null && NetworkManager.nextRequestId() <= count) {
            text = UrlRequestThread.request(url, true);
        }
        NetworkManager.serverUrl = NetworkManager.extractBetween(text, startMark, endMark);
    }
}
