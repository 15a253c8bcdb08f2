/*
 * Pairs a decoded Image with a name and id; loadImage reads the resource bytes and decodes them,
 * and returns null instead of an entry when either step fails.
 */
package unnamed;

import javax.microedition.lcdui.Image;

public class CachedImage extends NamedEntry
{
	private Image image;

	public CachedImage() {
		this.image = null;
		this.type = 1;
	}

	public static CachedImage loadImage(int id, String name) {
		CachedImage cached = new CachedImage();
		cached.name = name;
		cached.id = id;

		byte[] data = GameUtils.readResource(name);
		try {
			if (data != null) {
				cached.image = Image.createImage(data, 0, data.length);
			}
		} catch (Exception ex) {}
		// Covers both a missing resource and a swallowed decoding exception.
		if (cached.image == null) {
			return null;
		}
		return cached;
	}

	public Image getImage() {
		return this.image;
	}
}
