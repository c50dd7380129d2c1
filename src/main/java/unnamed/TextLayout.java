package unnamed;

public class TextLayout
{
	public int width;
	// 6 centres the lines, 0 puts them on the left
	public int alignment;
	public int highlightColor;
	public int backgroundColor;
	public boolean showScrollBar;
	public boolean showBorder;
}
