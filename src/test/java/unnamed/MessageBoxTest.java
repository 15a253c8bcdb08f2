/*
 * Covers the message box's ScrollList with long and short text, image loading, and ResourcePool
 * bookkeeping, on a client that Client starts once. Private ScrollList fields are read by
 * reflection to see the scroll index, the scroll flag and the list's geometry after key and
 * pointer presses.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.microedition.lcdui.Canvas;

import org.junit.BeforeClass;
import org.junit.Test;

/** The message box's ScrollList, images and the resource pool. */
public class MessageBoxTest {

    @BeforeClass
    public static void start() throws Exception {
        Client.start();
    }

    private static int index(ScrollList list) {
        // scrollIndex is a byte field, so reflection returns it boxed as a Byte.
        return ((Byte) Client.field(list, "scrollIndex")).intValue();
    }

    @Test
    public void longTextScrollsByKeysAndPointer() {
        StringBuffer text = new StringBuffer();
        // Forty lines of text, which must make the list scrollable.
        for (int i = 0; i < 40; i++) {
            text.append("\u7b2c").append(i).append("\u884c\n");
        }
        // Shows the box on screen 7, makes that screen current and paints it once before any list
        // fields are read.
        MessageBox.getInstance().show((byte) 7, text.toString(), (byte) 2);
        ScreenManager.getInstance().setScreen((byte) 7);
        Client.screen();
        ScrollList list = MessageBox.getInstance().shown();
        assertTrue(((Boolean) Client.field(list, "scrollable")).booleanValue());

        GameScreen screen = GameScreen.getInstance();
        screen.keyPressed(screen.getKeyCode(Canvas.DOWN));
        screen.keyPressed(screen.getKeyCode(Canvas.DOWN));
        // Each DOWN moves the index one forward, and UP moves it one back.
        assertEquals(2, index(list));
        screen.keyPressed(screen.getKeyCode(Canvas.UP));
        assertEquals(1, index(list));

        // The bar's x is the list's right edge less the bar width. A press at three quarters of
        // the height moves one down, and a press at a quarter moves one up.
        int barX = ((Integer) Client.field(list, "x")).intValue() + ((Integer) Client.field(list, "width")).intValue()
                - ScrollList.scrollBarWidth;
        int top = ((Integer) Client.field(list, "y")).intValue();
        int height = ((Integer) Client.field(list, "height")).intValue();
        screen.pointerPressed(barX, top + height * 3 / 4);
        assertEquals(2, index(list));
        screen.pointerPressed(barX, top + height / 4);
        assertEquals(1, index(list));
    }

    @Test
    public void shortTextHasNoScrollBar() {
        MessageBox.getInstance().show((byte) 7, "OK", (byte) 2);
        ScreenManager.getInstance().setScreen((byte) 7);
        Client.screen();
        // Short text gives a list that does not scroll.
        assertFalse(((Boolean) Client.field(MessageBox.getInstance().shown(), "scrollable")).booleanValue());
    }

    @Test
    public void shippedImageLoadsAndMissingOneGivesNull() {
        // The shipped image is 16 pixels wide. A missing path gives null rather than an exception.
        assertEquals(16, CachedImage.loadImage(1, "/npc/1.png").getImage().getWidth());
        assertNull(CachedImage.loadImage(1, "/npc/none.png"));
    }

    @Test
    public void poolTotalFollowsSetAmountAndRemoveEntry() throws Exception {
        ResourcePool pool = new ResourcePool(new ResourceManager(), new short[] { 3, 5 });
        // Worked case: entry 1 set to 10, entry 2 to 5, then entry 1 to 4 replaces rather than
        // adds, so the total is 4 + 5 = 9. Removing 2 leaves 4, and a second removal of 2 returns
        // false.
        pool.setAmount(1, (byte) 0, 10);
        pool.setAmount(2, (byte) 0, 5);
        pool.setAmount(1, (byte) 0, 4);
        assertEquals(9, pool.totalAmount);
        assertTrue(pool.removeEntry(2, (byte) 0));
        assertFalse(pool.removeEntry(2, (byte) 0));
        assertEquals(4, pool.totalAmount);

        ByteArrayOutputStream log = new ByteArrayOutputStream();
        PrintStream out = System.out;
        System.setOut(new PrintStream(log, true, "UTF-8"));
        try {
            // With key cleared, removeEntry fails and prints a line starting with Error!.
            // System.out is captured to check this and restored in finally.
            pool.key = null;
            assertFalse(pool.removeEntry(1, (byte) 0));
        } finally {
            System.setOut(out);
        }
        assertTrue(log.toString("UTF-8").startsWith("Error!"));
    }
}
