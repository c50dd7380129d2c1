/*
 * Maps size codes to MIDP fonts and draws text in the current style. getStyle and setStyle copy
 * the fields, so a caller's FontStyle can change later without changing the font.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

// MIDP fonts by size code: 0 items, 1 titles, 3 the caption bar
public class GameFont
{
	public FontStyle style = new FontStyle();

	public static Font getFont(byte size)
	{
		// Code 1 is bold large, 3 is plain small, and any other code is plain medium.
		return Font.getFont(Font.FACE_PROPORTIONAL,
		                    (size == 1 ? Font.STYLE_BOLD : Font.STYLE_PLAIN),
		                    (size == 1 ? Font.SIZE_LARGE : (size == 3 ? Font.SIZE_SMALL : Font.SIZE_MEDIUM)));
	}

	public int getHeight(byte size)
	{
		return getFont(size).getHeight();
	}

	// (x, y) is the top-left corner
	public void drawText(GameGraphics graphics, int x, int y, byte [] text, int offset, int anchor)
	{
		graphics.g.setFont(getFont(style.size));
		graphics.g.setColor(style.color);
		graphics.g.drawString(new String(text), x, y, Graphics.TOP | Graphics.LEFT);
	}

	public void getStyle(FontStyle fontStyle)
	{
		copy(style, fontStyle);
	}

	public void setStyle(FontStyle fontStyle)
	{
		copy(fontStyle, style);
	}

	public static void copy(FontStyle from, FontStyle to)
	{
		to.size = from.size;
		to.color = from.color;
		to.backgroundColor = from.backgroundColor;
	}
}
