package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Resources, packed fields and animations.
 */
public class GameUtils {

    /**
     * Fields of a packed short, {shift, bits}: 0 image (6 bits), 1 id (3), 2 index (3),
     * 3 columns (2), 4 height in pixels (6), 5 rows (2).
     */
    private static final byte[][] FIELDS = { { 10, 6 }, { 13, 3 }, { 10, 3 }, { 8, 2 }, { 2, 6 }, { 0, 2 } };

    /**
     * Read a resource whole.
     *
     * @return its bytes, null when it is missing
     */
    public static byte[] readResource(String name) {
        InputStream in = GameUtils.class.getResourceAsStream(name);
        if (in == null) {
            return null;
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[512];
            for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        } finally {
            try {
                in.close();
            } catch (IOException e) {
            }
        }
    }

    /** Read one field (0 to 5) of a packed short. */
    public static short readBits(short value, int field) {
        return (short) ((value >> FIELDS[field][0]) & ((1 << FIELDS[field][1]) - 1));
    }

    /** Join two names into one key. */
    public static String joinNames(String first, String second) {
        return first + "/" + second;
    }

    public static Animation createSprite(int layer, String key, String image, String frames, String folder) {
        return createSprite(layer, key, image, frames, folder, false, false);
    }

    /**
     * Create an animation from the resource folder: its image (image.png, kept in
     * GameData.imageCache under the folder and key) and its frame size (frames.txt: width and height).
     * A missing image or frame size is left null.
     */
    public static Animation createSprite(int layer, String key, String image, String frames, String folder,
            boolean flipX, boolean flipY) {
        GameData data = GameData.getInstance();
        if (data.imageCache == null) {
            data.imageCache = new Hashtable();
        }
        short[] size = null;
        byte[] text = readResource("/" + folder + "/" + frames + ".txt");
        if (text != null) {
            String[] numbers = split(new String(text), ' ', 2);
            size = new short[] { Short.parseShort(numbers[0]), Short.parseShort(numbers[1]) };
        }
        CachedImage cached = (CachedImage) data.imageCache.get(folder + "/" + key);
        if (cached == null) {
            cached = CachedImage.loadImage(layer, "/" + folder + "/" + image + ".png");
            if (cached != null && size != null) {
                data.imageCache.put(folder + "/" + key, cached);
            }
        }
        return new Animation(cached == null ? null : cached.getImage(), size, (flipX ? 2 : 0) | (flipY ? 1 : 0));
    }

    /**
     * Split text at runs of the separator into at most max trimmed parts (0: no limit);
     * the last part keeps the rest of the text.
     */
    public static String[] split(String text, char separator, int max) {
        Vector parts = new Vector(1, 1);
        int start = 0;
        while (start < text.length()) {
            if (text.charAt(start) == separator) {
                start++;
                continue;
            }
            int end = parts.size() == max - 1 ? -1 : text.indexOf(separator, start);
            if (end < 0) {
                end = text.length();
            }
            String part = text.substring(start, end).trim();
            if (part.length() > 0) {
                parts.addElement(part);
            }
            start = end + 1;
        }
        String[] result = new String[parts.size()];
        parts.copyInto(result);
        return result;
    }
}
