package unnamed;

/**
 * Makes the task that carries the connection to a server.
 */
public class NetTaskFactory {
    public static InputResponder create(byte serverId, String address) {
        InputResponder task = SocketClient.getInstance();
        task.setUrl(address);
        return task;
    }
}
