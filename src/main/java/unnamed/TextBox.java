/*
 * Wraps a text into lines at spaces to fit the layout width, and draws the lines from scroll
 * onward that fit in an area's height. setText also resets the scroll, and TextLayout values are
 * copied in and out field by field rather than shared.
 */
package unnamed;

import javax.microedition.lcdui.Font;

// the text of text pages, wrapped to the layout's width; scroll is the first line shown
public class TextBox
{
	public GameFont font = new GameFont();
	public TextLayout layout = new TextLayout();
	public String [] lines = new String[0];
	public int lineCount;
	public int scroll;

	public void getLayout(TextLayout textLayout)
	{
		// The caller's layout receives a copy of the current settings.
		copy(layout, textLayout);
	}

	public void setLayout(TextLayout textLayout)
	{
		copy(textLayout, layout);
	}

	public static void copy(TextLayout from, TextLayout to)
	{
		to.width = from.width;
		to.alignment = from.alignment;
		to.highlightColor = from.highlightColor;
		to.backgroundColor = from.backgroundColor;
		to.showScrollBar = from.showScrollBar;
		to.showBorder = from.showBorder;
	}

	public void setText(byte [] text, Object options)
	{
		String s = new String(text);
		Font f = GameFont.getFont(font.style.size);
		// One more slot than there are characters is enough, since each line takes at least one
		// character.
		lines = new String[s.length() + 1];
		lineCount = scroll = 0;

		int start = 0;
		int lastBreak = -1;
		// At each space or at the end, if the text since start is wider than the layout and an
		// earlier break follows start, the line up to that break is emitted. With 20-pixel words,
		// 5-pixel spaces and width 50, "aa bb cc" gives "aa bb" and "cc". A single word wider than
		// the layout stays on one line.
		for (int i = 0; i <= s.length(); i++)
		{
			if (i == s.length() || s.charAt(i) == ' ')
			{
				if (f.stringWidth(s.substring(start, i)) > layout.width && lastBreak > start)
				{
					lines[lineCount++] = s.substring(start, lastBreak);
					start = lastBreak + 1;
				}
				lastBreak = i;
			}
		}
		if (start < s.length())
			lines[lineCount++] = s.substring(start);
	}

	public int getVisibleLines(int height)
	{
		// Only whole lines count, e.g. 70 pixels with a 16-pixel font gives 4.
		return height / GameFont.getFont(font.style.size).getHeight();
	}

	public void draw(Rect area)
	{
		Font f = GameFont.getFont(font.style.size);
		int last = scroll + getVisibleLines(area.h);
		for (int i = scroll; i < lineCount && i < last; i++)
		{
			// By default lines start at the left edge of a layout-wide column centred on the
			// screen; alignment 6 centres each line in the area instead.
			int x = (Game.screenWidth - layout.width) >> 1;
			if (layout.alignment == 6)
				x = area.x + ((area.w - f.stringWidth(lines[i])) >> 1);
			font.drawText(Game.graphics, x, area.y + (i - scroll) * f.getHeight(), lines[i].getBytes(), 0, 8);
		}
	}
}
