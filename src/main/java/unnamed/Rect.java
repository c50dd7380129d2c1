/*
 * A plain mutable rectangle of position and size.
 */
package unnamed;

public class Rect
{
	public int x, y, w, h;

	public void set(int x, int y, int w, int h)
	{
		this.x = x;
		this.y = y;
		this.w = w;
		this.h = h;
	}
}
