/*
 * Holds the menu pages, the item list and the shared menu images, and draws one page each frame.
 * setup fills a page and works out the list and content areas from the title and footer heights.
 * setItemCapacity must run before setItems, which writes into the existing items. The move methods
 * change the page's selectedIndex or the text box scroll, and update draws from that state.
 */
package unnamed;

// draws a page a frame: the title bar, the items or the text box, the soft keys and the caption bar
public class Menu
{
	public static boolean isMainMenu;
	public static byte titleFont, itemFont, softKeyFont;

	public static ImageResource itemImage = new ImageResource();
	public static ImageResource leftCapImage = new ImageResource();
	public static ImageResource rightCapImage = new ImageResource();
	public static ImageResource titleImage = new ImageResource();
	public static ImageResource footImage = new ImageResource();
	/**
	 * The order here fixes which resource each image gets in loadImages.
	 */
	public static ImageResource [] images = {itemImage, leftCapImage, rightCapImage, titleImage, footImage};

	public MenuPage [] pages = new MenuPage[18];
	public MenuItem [] items;
	public int itemCount;

	public int backgroundColor, highlightColor, selectedColor, titleColor, textColor;
	public Rect listArea = new Rect();
	public Rect contentArea = new Rect();
	public Rect highlightArea = new Rect();
	public Rect selectionArea = new Rect();

	public int layoutMode, visibleItems;
	public boolean looping, visible;

	public Menu()
	{
		for (int i = 0; i < pages.length; i++)
			pages[i] = new MenuPage();
	}

	public void loadImages(int first, int last)
	{
		// Resource id first goes to itemImage, first+1 to leftCapImage, and so on in the order of
		// images.
		for (int i = first; i <= last; i++)
			images[i - first].load(i, null);
	}

	public void destroy()
	{
		for (int i = 0; i < images.length; i++)
			images[i].destroy();
	}

	public void reset()
	{
		for (int i = 0; i < pages.length; i++)
			pages[i].reset();
	}

	public void setup(int page, int [] ids, int [] itemNextScreens, int titleTextId, int type, int count,
	                  int nextScreen, int previousScreen, int leftSoftKeyTextId, int rightSoftKeyTextId)
	{
		MenuPage p = pages[page];
		p.itemNextScreens = itemNextScreens;
		p.title = titleTextId;
		p.type = type;
		p.nextScreen = nextScreen;
		p.previousScreen = previousScreen;
		p.leftSoftKey = leftSoftKeyTextId;
		p.rightSoftKey = rightSoftKeyTextId;
		// A negative count leaves the list empty.
		itemCount = (count > 0 ? count : 0);

		// The list area lies between the title image and the footer; the content area is inset by
		// half the title font height plus 2, e.g. font height 12 gives a margin of 8 and an area
		// 16 pixels narrower and shorter.
		int top = titleImage.getHeight();
		listArea.set(0, top, Game.screenWidth, Game.screenHeight - top - getFooterHeight());
		int margin = (Game.font.getHeight(titleFont) >> 1) + 2;
		contentArea.set(margin, top + margin, listArea.w - (margin << 1), listArea.h - (margin << 1));
	}

	// makes the items, leaving out each id -1
	public void setItems(int page, int [] ids, int size)
	{
		// Items are packed so ids {14, -1, 31} with size 3 give item ids 14 and 31 and an
		// itemCount of 2.
		itemCount = 0;
		for (int i = 0; i < size; i++)
		{
			if (ids[i] != -1)
				items[itemCount++].id = ids[i];
		}
	}

	public void setItemCapacity(int capacity)
	{
		// The same capacity keeps the existing items; any other capacity replaces them with blank
		// items.
		if (items != null && items.length == capacity)
			return;
		items = new MenuItem[capacity];
		for (int i = 0; i < capacity; i++)
			items[i] = new MenuItem();
	}

	public void setVisibleItems(int count)
	{
		visibleItems = count;
	}

	// 0 a column moved with up and down, 1 a row moved with left and right
	public void setLayoutMode(int mode)
	{
		layoutMode = mode;
	}

	public void setFonts(byte title, byte item, byte softKey)
	{
		titleFont = title;
		itemFont = item;
		softKeyFont = softKey;
	}

	public void setColors(int background, int highlight, int selected, int title, int text)
	{
		backgroundColor = background;
		highlightColor = highlight;
		selectedColor = selected;
		titleColor = title;
		textColor = text;
	}

	public void setLooping(boolean looping)
	{
		this.looping = looping;
	}

	public void setVisible(boolean visible)
	{
		this.visible = visible;
	}

	public void setAreaHeight(int height)
	{
		listArea.h = height;
	}

	public Rect getArea()
	{
		return listArea;
	}

	public Rect getSelectionArea()
	{
		return selectionArea;
	}

	public void setHighlightArea(Rect area)
	{
		highlightArea = area;
	}

	public int getFooterHeight()
	{
		return footImage.getHeight() + Game.getCaptionHeight();
	}

	public int getItemCount()
	{
		return itemCount;
	}

	public int [] getItemIds()
	{
		int [] ids = new int[itemCount];
		for (int i = 0; i < itemCount; i++)
			ids[i] = items[i].id;
		return ids;
	}

	public void moveUp(int page)
	{
		// On a text page up scrolls the text, stopping at the first line.
		if (pages[page].type == -2)
		{
			if (Game.textBox.scroll > 0)
				Game.textBox.scroll--;
		}
		else if (layoutMode == 0)
			move(page, -1);
	}

	public void moveDown(int page)
	{
		if (pages[page].type == -2)
		{
			// Scrolling stops once the last line is in view: 10 lines with 4 visible stop at
			// scroll 6.
			if (Game.textBox.scroll + Game.textBox.getVisibleLines(contentArea.h) < Game.textBox.lineCount)
				Game.textBox.scroll++;
		}
		else if (layoutMode == 0)
			move(page, 1);
	}

	public void moveLeft(int page)
	{
		if (layoutMode == 1)
			move(page, -1);
	}

	public void moveRight(int page)
	{
		if (layoutMode == 1)
			move(page, 1);
	}

	public void move(int page, int step)
	{
		if (itemCount == 0)
			return;
		// With looping, stepping back from 0 among 6 items gives (-1 + 6) % 6 = 5; without it an
		// index out of range is ignored and the selection stays.
		int index = pages[page].selectedIndex + step;
		if (looping)
			index = (index + itemCount) % itemCount;
		if (index >= 0 && index < itemCount)
			pages[page].selectedIndex = index;
	}

	public boolean hasNextScreen(int page)
	{
		return getNextScreen(page) != -1;
	}

	public int getNextScreen(int page)
	{
		MenuPage p = pages[page];
		// Per-item targets, when set, win over the page's single next screen and are picked by the
		// selected index.
		if (p.itemNextScreens != null)
			return p.itemNextScreens[p.selectedIndex];
		return p.nextScreen;
	}

	public boolean hasPreviousScreen(int page)
	{
		return pages[page].previousScreen != -1;
	}

	public int getPreviousScreen(int page)
	{
		return pages[page].previousScreen;
	}

	public void update(int page, long delta)
	{
		if (!visible)
			return;

		MenuPage p = pages[page];
		GameGraphics g = Game.graphics;
		int w = Game.screenWidth;

		g.clear(backgroundColor);
		g.drawRegion(titleImage, 0, 0, 0, 0, titleImage.getWidth(), titleImage.getHeight(), 0, 0);
		// The title is centred across the screen and vertically inside the title image.
		drawText(p.title, titleFont, titleColor, -1, (titleImage.getHeight() - Game.font.getHeight(titleFont)) >> 1);

		if (p.type == -2)
			Game.textBox.draw(contentArea);
		else if (layoutMode == 1)
			g.drawRect(highlightArea, highlightColor, true);
		else
		{
			int h = itemImage.getHeight();
			// The window shows at most visibleItems rows, and once the selection passes it the
			// selection stays in the bottom row: 6 items, 4 visible and selection 5 give first 2
			// and rows 2 to 5.
			int rows = (itemCount < visibleItems ? itemCount : visibleItems);
			int first = p.selectedIndex - rows + 1;
			if (first < 0)
				first = 0;
			// The rows, each h high with a 2-pixel gap, are centred vertically in the content
			// area.
			int y = contentArea.y + ((contentArea.h - rows * (h + 2)) >> 1);
			for (int i = first; i < first + rows; i++, y += h + 2)
			{
				g.drawRegion(itemImage, 0, y, 0, 0, itemImage.getWidth(), h, 0, 0);
				int color = textColor;
				if (i == p.selectedIndex)
				{
					// The selected row's rectangle is kept for getSelectionArea.
					selectionArea.set(0, y, w, h);
					g.drawRect(selectionArea, highlightColor, true);
					g.drawRegion(leftCapImage, 0, y, 0, 0, leftCapImage.getWidth(), h, 0, 0);
					g.drawRegion(rightCapImage, w - rightCapImage.getWidth(), y, 0, 0, rightCapImage.getWidth(), h, 0, 0);
					color = selectedColor;
				}
				drawText(items[i].id, itemFont, color, -1, y + ((h - Game.font.getHeight(itemFont)) >> 1));
			}
		}

		// The footer image sits at the foot of the screen, and both soft-key texts are centred
		// vertically inside it.
		int y = Game.screenHeight - footImage.getHeight();
		g.drawRegion(footImage, 0, y, 0, 0, footImage.getWidth(), footImage.getHeight(), 0, 0);
		y += (footImage.getHeight() - Game.font.getHeight(softKeyFont)) >> 1;
		drawText(p.leftSoftKey, softKeyFont, titleColor, 2, y);
		if (p.rightSoftKey != -1)
			drawText(p.rightSoftKey, softKeyFont, titleColor, w - 2 - GameFont.getFont(softKeyFont).stringWidth(Game.texts[p.rightSoftKey]), y);
		// The caption bar is drawn last, over whatever is beneath it.
		Game.captionBar.draw();
	}

	// draws texts[id] at x, or centred when x is -1
	public void drawText(int id, byte size, int color, int x, int y)
	{
		// An id of -1 draws nothing, and an x of -1 centres the text using the width of that font
		// size.
		if (id == -1)
			return;
		if (x == -1)
			x = (Game.screenWidth - GameFont.getFont(size).stringWidth(Game.texts[id])) >> 1;
		Game.applyFont(Game.font, size, color);
		Game.font.drawText(Game.graphics, x, y, Game.texts[id].getBytes(), 0, 8);
	}
}
