/*
 * Cuts frames out of one sheet image using a table resource of rectangles and draws the shown
 * frame centred on x. loadFrames parses the table, loads the sheet, and sets the roll length to
 * the frame count; shareFrames lets another reel use the same sheet and frames. While active,
 * update advances shownFrame one step at a time toward the frame set by setFrame, and play draws
 * it; while inactive setFrame shows the frame at once.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

// a reel of frames cut from a sheet by a table of rects (x,y,w,h a line);
// while active it rolls through the frames to the one set
public class Reel
{
	public ImageResource sheet;
	public Rect [] frames;
	public int rollLength;
	public int x, y;
	public int frame, shownFrame;
	public long rollTime;
	public boolean active;

	public Reel(Game game)
	{
	}

	public void loadFrames(int tableId, int sheetId)
	{
		frames = new Rect[16];
		int count = 0;
		int [] values = new int[4];
		int value = 0, field = 0;
		try
		{
			InputStream in = getClass().getResourceAsStream("/" + tableId);
			int c = 0;
			while (c != -1)
			{
				c = in.read();
				if (c >= '0' && c <= '9')
					value = value * 10 + (c - '0');
				else if (c == ',' || c == '\n' || c == -1)
				{
					values[field++] = value;
					value = 0;
					if (field == 4)
					{
						frames[count] = new Rect();
						frames[count++].set(values[0], values[1], values[2], values[3]);
						field = 0;
					}
				}
			}
			in.close();
		}
		catch (IOException e)
		{
			// Read failures are rethrown unchecked so the caller needs no IOException handling.
			throw new RuntimeException(e.toString());
		}

		rollLength = count;
		sheet = new ImageResource();
		reloadFrames(sheetId);
	}

	public void shareFrames(Reel reel)
	{
		// The sheet object itself is shared, so releasing frames on either reel releases the image
		// both use.
		sheet = reel.sheet;
		frames = reel.frames;
		rollLength = reel.rollLength;
	}

	public void restoreFrames(Reel reel)
	{
		shareFrames(reel);
	}

	public void releaseFrames()
	{
		sheet.destroy();
	}

	public void reloadFrames(int sheetId)
	{
		sheet.load(sheetId, null);
	}

	public void destroy()
	{
		releaseFrames();
		frames = null;
	}

	public Rect getBounds(int frame)
	{
		return frames[frame];
	}

	// the roll through all the frames: its length
	public int getAnimation(int index)
	{
		return rollLength;
	}

	// (x, y) is the frame's top centre
	public void setPosition(int layer, int rollLength, int x, int y, byte anchor)
	{
		// This replaces the frame count used to wrap the roll.
		this.rollLength = rollLength;
		this.x = x;
		this.y = y;
	}

	public void setFrame(int frame)
	{
		this.frame = frame;
		if (!active)
			shownFrame = frame;
	}

	public void setActive(boolean active)
	{
		this.active = active;
	}

	public void update(long delta, int layer)
	{
		// An idle or settled reel drops any leftover time, so a new roll starts from zero.
		if (!active || shownFrame == frame)
		{
			rollTime = 0;
			return;
		}
		// One frame per 40 ms, wrapping at rollLength: shown 6, target 1, 8 frames and delta 100
		// step to 7 and then 0, leaving 20 ms for the next update.
		for (rollTime += delta; rollTime >= 40 && shownFrame != frame; rollTime -= 40)
			shownFrame = (shownFrame + 1) % rollLength;
	}

	public void play(int layer)
	{
		Rect r = frames[shownFrame];
		// The frame is drawn with its top centre at (x, y).
		Game.graphics.drawRegion(sheet, x - (r.w >> 1), y, r.x, r.y, r.w, r.h, 0, 0);
	}
}
