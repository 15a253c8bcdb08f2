package unnamed;

import javax.microedition.io.Connection;

/**
 * The connection of an "sms" address; it holds nothing to close.
 */
public class XConnection implements Connection {
    public void close() {
    }
}
