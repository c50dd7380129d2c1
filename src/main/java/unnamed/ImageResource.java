/*
 * Holds one MIDP Image loaded from a numbered PNG resource. A failed load becomes a
 * RuntimeException, and destroy drops the reference.
 */
package unnamed;

import java.io.IOException;
import javax.microedition.lcdui.Image;

// an image from the resource /<id>.png
public class ImageResource
{
	public Image image;

	public void load(int id, Object options)
	{
		try
		{
			image = Image.createImage("/" + id + ".png");
		}
		catch (IOException e)
		{
			throw new RuntimeException(e.toString());
		}
	}

	public int getWidth()
	{
		return image.getWidth();
	}

	public int getHeight()
	{
		return image.getHeight();
	}

	public void destroy()
	{
		image = null;
	}
}
