package unnamed;

/**
 * The login servers that the settings name: server 1 at primaryHost + primaryPath,
 * server 2 at secondaryAddress; a switch is set while that server is still to be tried.
 */
public class ServerList {
    public static String primaryHost;
    public static String primaryPath;
    public static String secondaryAddress;
    public static boolean switchPrimary;
    public static boolean switchSecondary;
}
