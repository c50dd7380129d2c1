/*
 * Size code, text colour and background colour used by GameFont.
 */
package unnamed;

public class FontStyle
{
	public byte size;
	public int color;
	public int backgroundColor;
}
