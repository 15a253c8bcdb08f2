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
		CachedImage nodeImage = new CachedImage();
		nodeImage.name = name;
		nodeImage.id = id;

		byte[] data = GameUtils.readResource(name);
		try {
			if (data != null) {
				nodeImage.image = Image.createImage(data, 0, data.length);
			}
		} catch (Exception ex) {}
		if (nodeImage.image == null) {
			return null;
		}
		return nodeImage;
	}

	public Image getImage() {
		return this.image;
	}
}
