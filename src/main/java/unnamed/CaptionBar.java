/*
 * Keeps one line of text in a strip: show stores the text and can paint it at once, and draw fills
 * the whole bounds with the background before writing the text 2 pixels in and 1 down.
 */
package unnamed;

// the line at the foot that says what the highlighted item does
public class CaptionBar
{
	public Rect bounds = new Rect();
	public int background;
	public GameFont font = new GameFont();
	public String text;

	public void setBounds(int x, int y, int w, int h)
	{
		bounds.set(x, y, w, h);
	}

	public void setBackground(int color)
	{
		background = color;
	}

	public void setStyle(byte size, int color)
	{
		Game.applyFont(font, size, color);
	}

	public void reset()
	{
		text = null;
	}

	public void show(String text, boolean drawBuffer)
	{
		this.text = text;
		// When drawBuffer is false the text only shows on the next draw call, and reset makes
		// later draws paint an empty strip.
		if (drawBuffer)
			draw();
	}

	public void draw()
	{
		Game.graphics.drawRect(bounds, background, true);
		if (text != null)
			font.drawText(Game.graphics, bounds.x + 2, bounds.y + 1, text.getBytes(), 0, 8);
	}
}
