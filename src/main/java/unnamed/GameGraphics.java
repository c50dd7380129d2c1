package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

// draws on the screen buffer; colours are 0xAARRGGBB
public class GameGraphics
{
	public Graphics g;

	public GameGraphics(Graphics g)
	{
		this.g = g;
	}

	/**
	 * Uses Game.screenWidth and screenHeight, so GameScreen must set them first.
	 */
	public void clear(int color)
	{
		g.setColor(color);
		g.fillRect(0, 0, Game.screenWidth, Game.screenHeight);
	}

	public void drawRect(Rect rect, int color, boolean filled)
	{
		g.setColor(color);
		// In MIDP an outline covers w+1 by h+1 pixels, one more each way than a fill.
		if (filled)
			g.fillRect(rect.x, rect.y, rect.w, rect.h);
		else
			g.drawRect(rect.x, rect.y, rect.w, rect.h);
	}

	// transform 1 mirrors left to right; (x, y) is the top-left corner
	public void drawRegion(ImageResource image, int x, int y, int srcX, int srcY, int w, int h, int transform, int last)
	{
		// Any transform other than 1 draws unmirrored, and last is not used.
		g.drawRegion(image.image, srcX, srcY, w, h, (transform == 1 ? Sprite.TRANS_MIRROR : Sprite.TRANS_NONE), x, y, Graphics.TOP | Graphics.LEFT);
	}

	public void drawHorizontalLine(int x1, int x2, int y, int color)
	{
		g.setColor(color);
		g.drawLine(x1, y, x2, y);
	}
}
