/*
 * Runs the front-end menus of a cricket game on one shared Menu: setScreen configures the menu for
 * a numbered screen and may jump straight to another, while handleKey sends key codes to cursor
 * moves, onItemSelected (forward) or onItemReleased (back), and both of those end by calling
 * setScreen with the menu's next or previous screen. tick runs each frame: it updates the menu,
 * draws the two-row team picker on screens 9 and 12 or the team list on screen 8, and on screen 17
 * calls changeState(2, true) once half a unit of the timer has passed. The chosen teams, mode and
 * overs are written to static fields of Game, and the static currentScreen is shared by every
 * method. resumeGame must load the reel frames and the tile, bar and line images before tick draws
 * a board, and stop releases them again.
 */
package unnamed;

import Default.CricketMidlet;

public class GameCanvas extends BaseCanvas
{
	public Game game;

	/**
	 * Static, so every instance sees the same screen; reset() sets it to -1, and drawHeader
	 * returns at once on -1.
	 */
	public static int currentScreen;
	/**
	 * Holds the screen that was left on the last setScreen call; drawHeader compares it on screen
	 * 5 to decide whether to keep the caption already shown.
	 */
	public int previousScreen;
	/**
	 * On screen 5 this remembers which setting row the caption was last drawn for: 0 for items
	 * 19/20 and 1 for items 21/22.
	 */
	public int selectedIndex;

	public Menu menu;

	public Reel leftReel;
	public Reel rightReel;

	public ImageResource lineImage;
	public ImageResource barImage;
	public ImageResource tileImage;

	/**
	 * drawGameBoard writes savedSelection on screen 9 so that screen 12 can draw the player's row
	 * with the same rotation; lastSelection keeps the opponent's list position and is cleared to
	 * -1 on the main menu.
	 */
	public int savedSelection = -1, lastSelection = -1,
	    selection = -1, selectionCount = -1;
	/**
	 * Captured from itemValues while screen 9 draws, then reused on screen 12 with a count of 8,
	 * so the player's row still shows the list it was picked from.
	 */
	public int [] selectionValues;
	/**
	 * Filled by refreshItems from the menu's current item ids; drawGameBoard reads its length and
	 * ids, so it must be refreshed after setItems on screens 9 and 12.
	 */
	public int [] itemValues;

	/**
	 * Set when sound is switched on in the settings screen so that the next setScreen(5) plays
	 * track 3 once; cleared by that play or by going back.
	 */
	public boolean soundToggled;

	/**
	 * The four most recent keys pressed on screen 3, oldest first; it starts as four zeros.
	 */
	public int [] keyHistory = new int[4];

	/**
	 * One row per team index 0..7 (an item id minus 161) with three ratings each; drawGameBoard
	 * triples them into bar widths in pixels, e.g. row 1 {9, 7, 7} gives 27, 21 and 21.
	 */
	public int [][] levelTable = { {8, 8, 8}, {9, 7, 7}, {8, 7, 7}, {7, 7, 7}, {8, 8, 9}, {7, 7, 7}, {8, 8, 7}, {7, 7, 7} };

	// INIT
	public GameCanvas()
	{
		// A fixed 30 frames per second is set before any other state is built.
		Config.frameRate = 30L;
		Config.fixedFrameRate = true;

		game = (Game)getOwner();
		menu = new Menu();
		// Starts the static cursor that resumeGame restores at the first menu entry.
		Game.savedSelection = 0;

		leftReel = new Reel(game);
		rightReel = new Reel(game);

		lineImage = new ImageResource();
		barImage = new ImageResource();
		tileImage = new ImageResource();

		selectedIndex = 0;
		soundToggled = false;
	}

	public void destroy()
	{
		menu.destroy();
	}

	public void refreshItems()
	{
		// Must run after menu.setItems, since drawGameBoard draws from this array and not from the
		// menu directly.
		itemValues = menu.getItemIds();
	}

	/**
	 * Styles the shared text box for a block of text: it reads the current font style into
	 * Game.fontStyle, overrides size and colours, writes it back, then does the same for the
	 * layout with the given width; menu text gets alignment 6 and the menu's highlight and
	 * background colours, while other text gets zero for all three.
	 */
	public void loadText(byte [] text, boolean menuText, int width)
	{
		Game.textBox.font.getStyle( Game.fontStyle );

		Game.fontStyle.size = Menu.itemFont;
		Game.fontStyle.color = menu.textColor;
		Game.fontStyle.backgroundColor = menu.backgroundColor;

		Game.textBox.font.setStyle( Game.fontStyle );

		Game.textBox.getLayout( Game.textLayout );

		Game.textLayout.width = width;

		if (menuText)
		{
			Game.textLayout.alignment = 6;
			Game.textLayout.highlightColor = menu.highlightColor;
			Game.textLayout.backgroundColor = menu.backgroundColor;
		}
		else
			Game.textLayout.highlightColor = Game.textLayout.backgroundColor = Game.textLayout.alignment = 0;

		Game.textLayout.showScrollBar = false;
		Game.textLayout.showBorder = false;

		Game.textBox.setLayout( Game.textLayout );
		Game.textBox.setText(text, null);
	}

	// SCREENS
	public void setScreen(int index, boolean reset)
	{
		if (index == -1)
		{
			index = previousScreen = currentScreen = 0;
			reset = true;
		}
		else
			previousScreen = currentScreen;

		currentScreen = index;

		// The shared font and text box are cleared so text from the screen being left does not
		// carry over.
		Game.clearFont( Game.font );
		Game.clearTextBox( Game.textBox );

		// Defaults every screen starts from; later cases override them (screen 8 raises capacity
		// and visible items to 10, screens 9 and 12 switch to layout mode 1).
		menu.setItemCapacity(0x08);
		menu.setLayoutMode(0x00);
		menu.setFonts((byte)1, (byte)0, (byte)0);
		menu.setColors(-2241903, -5075935, -132893, -1, -16777216);
		menu.setLooping(false);

		if (reset)
			menu.pages[index].reset();
		menu.setVisible(true);
		Menu.isMainMenu = false;

		menu.setVisibleItems(0x06);

		// Any screen other than the main menu stops the music and marks no track as playing; the
		// main menu restarts track 0 below when sound is enabled.
		if (index != 0)
		{
			game.sound.stop();
			Sound.currentTrack = -1;
		}

		switch (index)
		{
			case 0:
			{
				Menu.isMainMenu = true;
				if(Sound.enabled)
				{
					game.sound.stop();
					game.sound.play((byte)0);
				}

				// ids and sizes are parallel arrays, one size per main menu entry.
				int [] ids = {14, 31, 15, 16, 17, 18};

				int [] sizes = {6, 6, 5, 2, 3, 4};

				int size = ids.length;
				menu.setVisibleItems(size);

				// No mode is chosen on the main menu; onItemSelected sets 0 for item 14, 1 for
				// item 31 and -1 for the rest.
				game.mode = -1;

				menu.setup(index, ids, sizes, 54,
				       -1, size, -1,
				       -1, 1, -1);

				menu.setItems(index, ids, size);

				menu.setAreaHeight(menu.getArea().h);
				lastSelection = -1;
				break;
			}

			case 2:
			{
				byte [] text = Game.texts[153].getBytes();
				loadText(text, true, 136);
				Game.textBox.setText(text, null);
				menu.setup(index, null, null, 57, -2, 0, -1, 0, -1, 6);
				break;
			}

			case 3:
			{
				// The text is texts[155], then the game's version, then texts[156], joined into
				// one byte string.
				byte [] text = new StringBuffer().append(Game.texts[155]).append(game.version).append(Game.texts[156]).toString().getBytes();
				loadText(text, true, 136);
				Game.textBox.setText(text, null);
				menu.setup(index, null, null, 58, -2, 0, -1, 0, -1, 6);
				break;
			}

			case 4:
			{
				// Plain text at width 162, with no menu alignment or colours; on this screen
				// select with key 27 ends the application.
				loadText(Game.texts[96].getBytes(), false, 162);
				menu.setup(index, null, null, 59, -2, 0, -1, 0, 3, 4);
				break;
			}

			case 5:
			{
				game.sound.stop();
				Sound.currentTrack = -1;
				if (soundToggled)
				{
					game.sound.play((byte)3);
					soundToggled = false;
				}

				// The two item ids come from Game fields that onItemSelected flips (19 and 20, 21
				// and 22), so rebuilding this screen shows each setting's new state.
				int [] ids = {Game.soundItem, Game.settingItem};

				int size = ids.length;

				menu.setup(index, ids, null, 56, -1, size, 5, 0, 1, 6);
				menu.setItems(index, ids, size);
				break;
			}

			case 6:
			{
				// Without a saved game for the current mode the choice page is skipped: mode 0
				// goes straight to team choice (9), and mode 1 initialises modeData with 0 and
				// goes to screen 7. Any other mode leaves this screen without a menu setup.
				if (!Game.saveData.hasGame(game.mode))
				{
					game.skipSetup = false;

					if (game.mode == 0)
						setScreen(9, true);
					else if (game.mode == 1)
					{
						Game.modeData.init(0);
						setScreen(7, true);
					}
					break;
				}

				int [] ids = {38, 39};
				int size = ids.length;

				if ( !Game.saveData.hasGame(game.mode) )
					ids[1] = -1;

				int nextIndex = -1;
				int title = -1;

				// Next screen and the value after it depend on the mode: mode 0 gives 9 and 55,
				// mode 1 gives 7 and 75; any other mode leaves both at -1.
				game.skipSetup = false;
				if (game.mode == 0)
				{
					nextIndex = 9;
					title = 55;
				}
				else if (game.mode == 1)
				{
					nextIndex = 7;
					title = 75;
				}

				menu.setup(index, ids, null, title, -1, size, nextIndex, 0, 2, 6);
				menu.setItems(index, ids, size);
				break;
			}

			case 7:
			{
				byte [] text = Game.texts[158].getBytes();
				loadText(text, true, 136);
				Game.textBox.setText(text, null);
				// After choosing to continue a saved game, setup is skipped and screen 17 starts
				// the match.
				if (game.skipSetup)
					setScreen(17, false);
				else
					menu.setup(index, null, null, 88, -2, -1, 9, (Game.saveData.hasGame(game.mode) ? 6 : 0), 2, 6);
				break;
			}

			case 8:
			{
				// Resets indexMap entries 0..13 to identity order before the list is shown.
				for (int i = 13; i >= 0; i--)
					Game.indexMap[i] = i;
				// Ten rows: drawOptionsList draws two group titles plus eight teams.
				menu.setItemCapacity(10);
				menu.setVisibleItems(10);
				menu.setup(index, null, null, 76, -2, 0, 16, 9, 2, 6);
				break;
			}

			case 9:
			{
				// With skipSetup set (continue chosen), team choice is skipped and the match
				// starts via screen 17.
				if (!game.skipSetup)
				{
					for (int i = 13; i >= 0; i--)
						Game.indexMap[i] = i;

					// The eight team items; subtracting 161 gives team indexes 0..7, which index
					// levelTable, the frames of teamImage and tileImage, and the reel frames.
					int [] ids = {161,
					              162,
					              163,
					              164,
					              165,
					              166,
					              167,
					              168};
					int size = ids.length;

					int nextIndex = -1;
					int title = -1;
					// Mode 0 always continues to opponent choice (12), mode 1 to screen 8; the
					// value after it is 0 or 6 for mode 0 depending on the save, and 7 for mode 1
					// in both cases.
					if (!Game.saveData.hasGame(game.mode))
					{
						if (game.mode == 0)
						{
							nextIndex = 12;
							title = 0;
						}
						else if (game.mode == 1)
						{
							nextIndex = 8;
							title = 7;
						}
					}
					else
					{
						if (game.mode == 0)
						{
							nextIndex = 12;
							title = 6;
						}
						else if (game.mode == 1)
						{
							nextIndex = 8;
							title = 7;
						}
					}

					menu.setLayoutMode(1);

					Rect rect = leftReel.getBounds(0);
					Rect highlightArea = new Rect();
					highlightArea.x = 0;
					highlightArea.w = Game.screenWidth;
					highlightArea.y = menu.listArea.y;
					// The highlight spans the full width and two reel heights plus an eighth, e.g.
					// a reel height of 40 gives 80 + 5 = 85.
					highlightArea.h = (rect.h << 1) + (rect.h >> 3);
					menu.setHighlightArea(highlightArea);

					menu.setup(index, ids, null, 60, -1, size, nextIndex, title, 2, 6);

					menu.setItems(index, ids, size);

					refreshItems();

					// The player's team follows the item under the cursor, so re-entering without
					// reset keeps the earlier choice.
					Game.playerTeam = menu.items[menu.pages[currentScreen].selectedIndex].id - 161;
					Game.teamChoice.setTeam( 0x00, Game.playerTeam );

					// Reels are placed only on reset: both at half a reel width across, the left
					// one half a title font height above the content top, the right one a reel
					// height further down.
					if (reset)
					{
						int h = Game.font.getHeight( Menu.titleFont );

						int x = rect.w >> 1;
						int y = menu.contentArea.y - (h >> 1) + 1;

						leftReel.setPosition(0x00, leftReel.getAnimation(0), x, y, (byte)8);
						y = menu.contentArea.y + rect.h + (h >> 1) + 1;
						rightReel.setPosition(0x00, rightReel.getAnimation(0), x, y, (byte)8);
					}

					leftReel.setFrame(Game.playerTeam);
					// Frame 8 is one past the last team index; the opponent reel shows it until an
					// opponent is chosen.
					rightReel.setFrame(8);

					leftReel.setActive(true);
					rightReel.setActive(false);

					break;
				}

				setScreen(17, false);
				break;
			}

			case 12:
			{
				for (int i = 13; i >= 0; i--)
					Game.indexMap[i] = i;
				int [] ids = {161,
				              162,
				              163,
				              164,
				              165,
				              166,
				              167,
				              168};

				// The player's own team is removed from the opponent list; this relies on
				// playerTeam being 0..7.
				ids[Game.playerTeam] = -1;

				int size = ids.length;

				int nextIndex = -1;
				int title = -1;
				// Only mode 0 gets a next screen (16, the overs choice) and the value 9 after it;
				// for other modes both stay -1.
				if (game.mode == 0)
				{
					nextIndex = 16;
					title = 9;
				}

				menu.setLayoutMode(1);

				Rect rect = leftReel.getBounds(0);
				Rect highlightArea = new Rect();
				highlightArea.x = 0;
				highlightArea.w = Game.screenWidth;
				highlightArea.y = menu.listArea.y;
				highlightArea.h = (rect.h << 1) + (rect.h >> 3);
				menu.setHighlightArea(highlightArea);

				menu.setup(index, ids, null, 60, -1, size, nextIndex, title, 2, 6);

				menu.setItems(index, ids, size);

				refreshItems();

				// The opponent follows the cursor just as the player's team does on screen 9.
				Game.opponentTeam = menu.items[menu.pages[currentScreen].selectedIndex].id - 161;
				Game.teamChoice.setTeam( 0x01, Game.opponentTeam );

				leftReel.setActive(false);
				rightReel.setActive(true);

				leftReel.setFrame(Game.playerTeam);
				rightReel.setFrame(Game.opponentTeam);

				break;
			}

			case 16:
			{
				// Overs choices; onItemSelected turns 41..44 into 5, 10, 20 or 50 overs.
				int [] ids = {41, 42, 43, 44};
				int size = ids.length;

				int nextIndex = -1;
				int title = -1;
				if (game.mode == 0)
				{
					nextIndex = 17;
					title = 12;
				}
				else if (game.mode == 1)
				{
					nextIndex = 17;
					title = 8;
				}

				menu.setup(index, ids, null, 61, -1, size, nextIndex, title, 2, 6);

				menu.setItems(index, ids, size);
				break;
			}

			case 17:
			{
				// Marks the match as started; the timer reset makes tick's half-unit wait count
				// from this moment.
				DisplayManager.gameActive = true;
				DisplayManager.nextState = 1;
				game.sound.stop();
				Game.timer.reset();
				break;
			}
		}

		// caption bar
		Game.captionBar.setBounds(0, Game.screenHeight - menu.getFooterHeight(), Game.screenWidth, Game.getCaptionHeight());
		// Bar settings are applied for every screen, including ones that only jump elsewhere,
		// before drawHeader picks the caption text.
		Game.captionBar.setBackground( -16777216 );
		Game.captionBar.setStyle( (byte)3, -1 );
		drawHeader(currentScreen);
	}

	/**
	 * Shows the caption for a screen and, on the main menu, settings and save pages, for the
	 * focused item; caption stays -1 for other items, and then the bar is reset but nothing is
	 * shown.
	 */
	public void drawHeader(int index)
	{
		if (index == -1)
			return;

		int caption = -1;

		boolean unchanged = false;
		boolean drawBuffer = true;

		// Read before the switch, so the page's items must already be set for any index other than
		// -1.
		int idCurrent = menu.items[menu.pages[index].selectedIndex].id;

		switch (index)
		{
			case 0:
			{
				switch (idCurrent)
				{
					case 14:
						caption = 1;
						break;

					case 15:
						caption = 3;
						break;

					case 16:
						caption = 4;
						break;

					case 17:
						caption = 5;
						break;

					case 18:
						caption = 6;
						break;

					case 31:
						caption = 2;
						break;

					default:
						break;
				}
				break;
			}

			case 2:
			{
				caption = 4;
				break;
			}

			case 3:
			{
				caption = 5;
				break;
			}

			case 4:
			{
				caption = 6;
				break;
			}

			case 5:
			{
				// the caption is unchanged while the cursor stays on the same setting
				if (previousScreen == 5
					&& selectedIndex == menu.pages[5].selectedIndex)
					unchanged = true;

				switch (idCurrent)
				{
					case 19:
					case 20:
					{
						selectedIndex = 0;
						caption = 45;
						break;
					}

					case 21:
					case 22:
					{
						selectedIndex = 1;
						caption = 46;
						break;
					}

					default:
						break;
				}
				break;
			}

			case 6:
			{
				switch (idCurrent)
				{
					case 38:
					{
						caption = 47;
						break;
					}

					case 39:
					{
						caption = 48;
						break;
					}

					default:
						break;
				}
				break;
			}

			case 7:
			{
				caption = 44;
				break;
			}

			case 8:
			{
				caption = 57;
				break;
			}

			case 9:
			{
				caption = 7;
				break;
			}

			case 12:
			{
				caption = 8;
				break;
			}

			case 16:
			{
				caption = 9;
				break;
			}

			default:
				break;
		}

		if (unchanged)
			return;

		Game.captionBar.reset();

		if (caption != -1)
		{
			Game.captionBar.setBounds(0,
			                          Game.screenHeight - menu.getFooterHeight(),
			                          Game.screenWidth,
			                          Game.getCaptionHeight());

			Game.captionBar.setBackground(-16777216);
			Game.captionBar.setStyle((byte)3, -1);
			Game.captionBar.show(Game.captions[caption], drawBuffer);
		}
	}

	// EVENTS
	public void reset()
	{
		// -1 makes drawHeader do nothing until setScreen picks a screen again.
		previousScreen = currentScreen = -1;
		menu.reset();
	}

	/**
	 * Routes a key code: 1/18 up, 2/20 left, 5/22 right, 6/24 down, 8/21/27 select, 29 back; other
	 * codes are ignored.
	 */
	public void handleKey(int key)
	{
		// On screen 3 every key is also fed to the cheat check, so keys 20 and 24 of the code
		// still move the cursor.
		if (currentScreen == 3)
			checkCheatCode(key);

		switch (key)
		{
			case 1:
			case 18:
			{
				boolean keepCaption = false;
				menu.moveUp(currentScreen);
				// On team and overs choice, moving up or down leaves the caption as it is.
				switch (currentScreen)
				{
					case 9:
					case 12:
					case 16:
					{
						keepCaption = true;
						break;
					}

					default:
						break;
				}

				// The item count check keeps drawHeader from reading an item of an empty page.
				if ( !keepCaption
					 && menu.getItemCount() > 0
				   )
					drawHeader(currentScreen);

				break;
			}

			case 2:
			case 20:
			{
				menu.moveLeft(currentScreen);

				// keep the chosen team in step with the selection
				switch (currentScreen)
				{
					case 9:
					{
						Game.playerTeam = menu.items[menu.pages[currentScreen].selectedIndex].id - 161;
						Game.teamChoice.setTeam( 0x00, Game.playerTeam );
						break;
					}

					case 12:
					{
						Game.opponentTeam = menu.items[menu.pages[currentScreen].selectedIndex].id - 161;
						Game.teamChoice.setTeam( 0x01, Game.opponentTeam );
						break;
					}

					default:
						break;
				}
				break;
			}

			case 5:
			case 22:
			{
				menu.moveRight(currentScreen);

				// keep the chosen team in step with the selection
				switch (currentScreen)
				{
					case 9:
					{
						Game.playerTeam = menu.items[menu.pages[currentScreen].selectedIndex].id - 161;
						Game.teamChoice.setTeam( 0x00, Game.playerTeam );
						break;
					}

					case 12:
					{
						Game.opponentTeam = menu.items[menu.pages[currentScreen].selectedIndex].id - 161;
						Game.teamChoice.setTeam( 0x01, Game.opponentTeam );
						break;
					}

					default:
						break;
				}
				break;
			}

			case 6:
			case 24:
			{
				boolean keepCaption = false;

				menu.moveDown(currentScreen);
				switch (currentScreen)
				{
					case 9:
					case 12:
					case 16:
						keepCaption = true;
						break;
					default:
						break;
				}

				if (!keepCaption
					&& menu.getItemCount() > 0
					)
					drawHeader (currentScreen);
				break;
			}

			case 8:
			case 21:
			case 27:
			{
				onItemSelected (key);
				break;
			}

			case 29:
			{
				onItemReleased (key);
				break;
			}

			default:
				break;
		}
	}

	// remembers the last keys and turns the cheats on when they match the code
	public void checkCheatCode(int key)
	{
		int [] cheatCode = {17,
		                    20,
		                    24,
		                    17};
		// Shifts history one place left and appends the new key. Example: keys 17, 20, 24, 17 in a
		// row leave history {17, 20, 24, 17}, which matches and switches cheats on; nothing here
		// switches them off again.
		for (int ii = 0; ii < cheatCode.length - 1; ii++)
			keyHistory[ii] = keyHistory[ii + 1];
		keyHistory[cheatCode.length - 1] = key;

		boolean matched = true;
		for (int jj = 0; jj < cheatCode.length; jj++)
		{
			if (cheatCode[jj] != keyHistory[jj])
				matched = false;
		}

		if (matched)
		{
			Game.cheats = true;
			System.out.println("CHEATS ON");
		}
	}

	public void tick()
	{
		Game.timer.update();
		long delta = Game.timer.getDelta();

		// The menu is cleared to 0 and updated only while no match is running.
		if (!DisplayManager.gameActive)
		{
			Game.graphics.clear(0x00);

			menu.update(currentScreen, delta);
		}

		if (currentScreen == 9
		    || currentScreen == 12)
		{
			leftReel.update(delta, 0);
			rightReel.update(delta, 0);
			drawGameBoard();
		}
		else if (currentScreen == 8)
			drawOptionsList();
		else if ( currentScreen == 17 )
		{
			DisplayManager.gameActive = true;
			// Elapsed time is measured from the timer reset in setScreen(17).
			if ( Game.timer.getElapsed() >= 0.5F )
				changeState(2, true);
		}
	}

	public void drawOptionsList()
	{
		Rect area = menu.getArea();
		Rect selRect = menu.getSelectionArea();

		int h = Game.font.getHeight( Menu.itemFont );
		int yOffset = 0x02;
		int lineOffset = 0x01;
		int rowGap = yOffset + lineOffset;

		int xOffset = Game.screenWidth >> 2;
		int xItem = area.x + xOffset;
		// Centres ten rows of height h with a 3-pixel gap, 10h + 27 pixels in all. Example: h = 12
		// gives 147; with area.h 200, y = 100 + (-147 >> 1) + area.y = 100 - 74 + area.y = area.y
		// + 26.
		int y = (area.h >> 1) + (-((h + rowGap) * 10 - rowGap) >> 1) + area.y;

		// teamImage holds eight equal frames side by side, one per team.
		int width = Game.teamImage.getWidth() / 8;
		int height = Game.teamImage.getHeight();

		// Puts the team icon at the right end of the row image, one frame width in from its edge.
		int sx = selRect.x + Menu.itemImage.getWidth() - width;

		Game.graphics.drawRect(area, menu.backgroundColor, true);

		Rect rect = new Rect();
		Game.graphics.drawHorizontalLine(0, Game.screenWidth, y - (yOffset >> 1) - lineOffset, menu.highlightColor);

		// two groups of four teams, each under its own title
		for (int group = 0; group < 2; group++)
		{
			// Each group is a highlighted title row with end caps and text 181 or 182, followed by
			// four teams: ids 0..3, then 4..7.
			Game.applyFont( Game.font, Menu.itemFont, menu.titleColor );
			rect.set(0, y, Game.screenWidth, h);
			Game.graphics.drawRect(rect, menu.highlightColor, true);

			Game.graphics.drawRegion(Menu.rightCapImage,
			                            selRect.w - Menu.rightCapImage.getWidth(),
			                            rect.y,
			                            0x00,
			                            0x00,
			                            Menu.rightCapImage.getWidth(),
			                            h,
			                            0x00,
			                            0x00);
			Game.graphics.drawRegion(Menu.leftCapImage,
			                            selRect.x,
			                            rect.y,
			                            0x00,
			                            0x00,
			                            Menu.leftCapImage.getWidth(),
			                            h,
			                            0x00,
			                            0x00);
			Game.font.drawText(Game.graphics,
			                                  xItem,
			                                  y,
			                                  Game.texts[181 + group].getBytes(),
			                                  0x00,
			                                  8);
			Game.graphics.drawHorizontalLine(0, Game.screenWidth, y + h + (yOffset >> 1), menu.highlightColor);
			y += (h + rowGap);

			int id = group * 4;
			int lastId = id + 4;
			Game.applyFont( Game.font, Menu.itemFont, menu.textColor );
			for (; id < lastId; id++)
			{
				Game.graphics.drawRegion(Menu.itemImage,
				                            selRect.x,
				                            y,
				                            0x00,
				                            0x00,
				                            Menu.itemImage.getWidth(),
				                            h,
				                            0x00,
				                            0x00);
				// the player's team is marked with a star
				if (id == Game.playerTeam)
				{
					Game.font.drawText(Game.graphics,
					                                  xItem,
					                                  y,
					                                  new StringBuffer().append(Game.texts[161 + id])
					                                  .append(" *").toString().getBytes(),
					                                  0x00,
					                                  8);
				}
				else
				{
					Game.font.drawText(Game.graphics,
					                                  xItem,
					                                  y,
					                                  Game.texts[161 + id].getBytes(),
					                                  0x00,
					                                  8);
				}

				Game.graphics.drawHorizontalLine(0, Game.screenWidth, y + h + (yOffset >> 1), menu.highlightColor);
				Game.graphics.drawRegion(Game.teamImage,
				                            sx,
				                            (y - (yOffset >> 1)),
				                            (id * width),
				                            0x00,
				                            width,
				                            height,
				                            0x00,
				                            0x00);
				y += (h + rowGap);
			}
		}
	}

	public void drawGameBoard()
	{
		int y;
		// Half the title font height; it is the gap between the middle of the board and each of
		// its two rows.
		int h = Game.font.getHeight( Menu.titleFont ) >> 1;

		Rect rectLimits = new Rect();
		Rect rectTile = new Rect();
		Rect rectHighlight = new Rect();
		Rect rectBar = new Rect();
		Rect rectPortionBar = new Rect();

		// Team icons and tiles are both eight-frame strips, one frame per team.
		int cw = Game.teamImage.getWidth() / 0x08;
		int ch = Game.teamImage.getHeight();

		int tileWidth = this.tileImage.getWidth() / 0x08;
		int tileHeight = this.tileImage.getHeight();

		int barWidth = barImage.getWidth();
		int barHeight = barImage.getHeight();

		Rect rect = leftReel.getBounds(0x00);
		int reelWidth = rect.w;
		int reelHeight = rect.h;

		int ratingCount = 0x03;
		int h3 = lineImage.getHeight() / ratingCount;

		rectLimits.x = 0;
		rectLimits.y = menu.contentArea.y;
		// The board is two reel heights tall and full width, starting at the menu's content top.
		rectLimits.h = (reelHeight << 1);
		rectLimits.w = Game.screenWidth;

		rectTile.x = rectLimits.x;
		rectTile.h = reelHeight;
		rectTile.w = Game.screenWidth;
		// The first row ends h above the board's middle, e.g. reel height 40 and h 8 give top + 40
		// - 48 = top - 8.
		rectTile.y = rectLimits.y + ((rectLimits.h >> 1) - (rectTile.h + h));

		rectHighlight.x = rectTile.x;
		rectHighlight.y = rectTile.y;
		rectHighlight.h = reelHeight;
		// A block two reel widths wide at the left of the row forms the backdrop for the reel.
		rectHighlight.w = reelWidth << 1;

		Game.graphics.drawRect(rectLimits, -1, true);
		Game.graphics.drawRect(rectTile, -132893, true);
		Game.graphics.drawRect(rectHighlight, -4743584, true);

		leftReel.setFrame(Game.playerTeam);
		leftReel.play(0x00);

		// first row: the player's team
		int xOffset = rectHighlight.w + barWidth;
		int yOffset = rectTile.y;
		int iconX = xOffset + barWidth;

		Game.graphics.drawRegion(barImage,
		                            xOffset,
		                            yOffset,
		                            0x00,
		                            0x00,
		                            barWidth,
		                            barHeight,
		                            0x00,
		                            0x01);

		// The second bar edge sits one icon width plus a bar width after the first, framing the
		// slot of the selected team.
		int barX = xOffset + cw + barWidth;
		Game.graphics.drawRegion(barImage,
		                            barX,
		                            yOffset,
		                            0x00,
		                            0x00,
		                            barWidth,
		                            barHeight,
		                            0x01,
		                            0x01);

		int iconY = rectTile.y + (tileHeight >> 2);
		// Tiles are centred under their icon and sit a quarter tile height below it.
		int tileX = iconX + ((cw - tileWidth) >> 1);
		int tileY = iconY + ch + (tileHeight >> 2);

		Rect rectFill = new Rect();
		rectFill.x = barX + barWidth;
		rectFill.y = rectTile.y;
		rectFill.w = Game.screenWidth - rectFill.x;
		rectFill.h = barHeight;

		int gap = barWidth >> 1;

		Game.graphics.drawRect(rectFill, -132893, true);

		// On screen 9 the player's row follows the cursor and saves it; on screen 12 the saved
		// position and list are used, so the row stays where the player left it.
		if (currentScreen == 9)
		{
			selection = menu.pages[currentScreen].selectedIndex;
			savedSelection = selection;
			selectionCount = itemValues.length;
			selectionValues = itemValues;
		}
		else if (currentScreen == 12)
		{
			selection = savedSelection;
			selectionCount = 8;
		}

		// Draws the list rotated so the selected team sits in the framed slot and the rest follow.
		// Example: with 8 teams and selection 5, item 5 is at slot 0, items 6 and 7 at slots 1 and
		// 2, then items 0..4 wrap to slots 3..7; slot k lies k times (cw + gap) past the framed
		// slot.
		for (int i = 0; i < selectionCount; i++)
		{
			if (i > selection)
			{
				Game.graphics.drawRegion(Game.teamImage,
				                            barX - cw + barWidth + ((i - selection) * cw) + ((i - selection) * gap),
				                            iconY,
				                            (cw * (selectionValues[i] - 161)),
				                            0x00,
				                            cw,
				                            ch,
				                            0x00,
				                            0x01);

				Game.graphics.drawRegion(tileImage,
				                            tileX + barWidth + ((i - selection) * cw) + ((i - selection) * gap),
				                            tileY,
				                            (tileWidth * (selectionValues[i] - 161)),
				                            0x00,
				                            tileWidth,
				                            tileHeight,
				                            0x00,
				                            0x01);
			}
			else if (i < selection)
			{
				Game.graphics.drawRegion(Game.teamImage,
				                            barX - cw + barWidth + ((selectionCount - selection + i) * cw) + ((selectionCount - selection + i) * gap),
				                            iconY,
				                            (cw * (selectionValues[i] - 161)),
				                            0x00,
				                            cw,
				                            ch,
				                            0x00,
				                            0x01);

				Game.graphics.drawRegion(tileImage,
				                            tileX + barWidth + ((selectionCount - selection + i) * cw) + ((selectionCount - selection + i) * gap),
				                            tileY,
				                            (tileWidth * (selectionValues[i] - 161)),
				                            0x00,
				                            tileWidth,
				                            tileHeight,
				                            0x00,
				                            0x01);
			}
			else
			{
				Game.graphics.drawRegion(Game.teamImage,
				                            iconX + ((i - selection) * cw) + ((i - selection) * gap),
				                            iconY,
				                            (cw * (selectionValues[i] - 161)),
				                            0x00,
				                            cw,
				                            ch,
				                            0x00,
				                            0x01);

				Game.graphics.drawRegion(tileImage,
				                            tileX + ((i - selection) * tileWidth) + ((i - selection) * gap),
				                            tileY,
				                            (tileWidth * (selectionValues[i] - 161)),
				                            0x00,
				                            tileWidth,
				                            tileHeight,
				                            0x00,
				                            0x01);
			}
		}

		// Paints over everything from slot 6 onward to the screen edge, so only slots 0..5 stay
		// visible.
		rectFill.x = barX - cw + barWidth + (gap + cw) * 6;
		rectFill.y = rectTile.y;
		rectFill.w = Game.screenWidth - rectFill.x;
		rectFill.h = barHeight;
		Game.graphics.drawRect(rectFill, -132893, true);

		// rating bars of the player's team
		int yb = rectTile.y + barHeight + (h3 >> 1);
		int xb = Game.screenWidth >> 1;
		rectBar.w = lineImage.getWidth() + 1;
		rectBar.h = h3 - 2;
		rectBar.x = xb + lineImage.getWidth() + 4;

		// Each bar fill is 3 pixels per rating point, capped at the outline width and then 2
		// pixels narrower to fit inside it. Example: team 0 has 8 in every rating, so each fill is
		// 24 wide, or 22 after the inset when the outline is at least 24 wide.
		int wb1 = 3 * levelTable[Game.playerTeam][0x00];
		int wb2 = 3 * levelTable[Game.playerTeam][0x01];
		int wb3 = 3 * levelTable[Game.playerTeam][0x02];

		rectPortionBar.x = rectBar.x + 1;
		rectPortionBar.h = rectBar.h - 1;
		if (wb1 > rectBar.w)
			wb1 = rectBar.w;
		// Set before the loop because the first rating is drawn without resizing; ratings 1 and 2
		// resize inside the loop.
		rectPortionBar.w = wb1 - 2;

		for (int i = 0; i < ratingCount; i++)
		{
			y = yb + (i * (h3 >> 2) + h3 * i);
			Game.graphics.drawRegion(lineImage,
			                            xb,
			                            y,
			                            0x00,
			                            (h3 * i),
			                            lineImage.getWidth(),
			                            h3,
			                            0x00,
			                            0x01);

			rectBar.y = y + 1;
			rectPortionBar.y = rectBar.y + 1;
			Game.graphics.drawRect(rectBar, -16777216, false);

			if (i == 0x00)
				Game.graphics.drawRect(rectPortionBar, -2251263, true);
			if (i == 0x01)
			{
				if (wb2 > rectBar.w)
					wb2 = rectBar.w;
				rectPortionBar.w = (wb2 - 0x02);
				Game.graphics.drawRect(rectPortionBar, -16711729, true);
			}
			if (i == 0x02)
			{
				if (wb3 > rectBar.w)
					wb3 = rectBar.w;
				rectPortionBar.w = (wb3 - 0x02);
				Game.graphics.drawRect(rectPortionBar, -16747009, true);
			}
		}

		// second row: the opponent's team
		rectTile.y = rectLimits.y + ((rectLimits.h >> 1) + h);

		if (currentScreen == 9)
			rightReel.setFrame(8);
		else
			rightReel.setFrame(Game.opponentTeam);

		rectHighlight.x = rectTile.x;
		rectHighlight.y = rectTile.y;
		rectHighlight.h = reelHeight;
		rectHighlight.w = reelWidth << 1;

		Game.graphics.drawRect(rectTile, -132893, true);
		Game.graphics.drawRect(rectHighlight, -4743584, true);

		xOffset = rectHighlight.w + barWidth;
		yOffset = rectTile.y;
		iconX = xOffset + barWidth;

		Game.graphics.drawRegion(barImage,
		                            xOffset,
		                            yOffset,
		                            0x00,
		                            0x00,
		                            barWidth,
		                            barHeight,
		                            0x00,
		                            0x01);

		barX = xOffset + cw + barWidth;
		Game.graphics.drawRegion(barImage,
		                            barX,
		                            yOffset,
		                            0x00,
		                            0x00,
		                            barWidth,
		                            barHeight,
		                            0x01,
		                            0x01);

		iconY = rectTile.y + (tileHeight >> 2);
		tileY = iconY + ch + (tileHeight >> 2);

		rectFill.x = barX + barWidth;
		rectFill.y = rectTile.y;
		rectFill.w = Game.screenWidth - rectFill.x;
		rectFill.h = barHeight;

		Game.graphics.drawRect(rectFill, -132893, true);

		// On screen 12 the opponent's row follows the cursor and records it in lastSelection; on
		// screen 9 it is drawn unrotated from position 0.
		int opponentSelection = -1;
		if (currentScreen == 12)
		{
			opponentSelection = menu.pages[currentScreen].selectedIndex;
			lastSelection = opponentSelection;
		}
		else if (currentScreen == 9)
			opponentSelection = 0x00;

		for (int i = 0; i < itemValues.length; i++)
		{
			if (i > opponentSelection)
			{
				Game.graphics.drawRegion(Game.teamImage,
				                            barX - cw + barWidth + ((i - opponentSelection) * cw) + ((i - opponentSelection) * gap),
				                            iconY,
				                            (cw * (itemValues[i] - 161)),
				                            0x00,
				                            cw,
				                            ch,
				                            0x00,
				                            0x01);

				Game.graphics.drawRegion(tileImage,
				                            tileX + barWidth + ((i - opponentSelection) * cw) + ((i - opponentSelection) * gap),
				                            tileY,
				                            (tileWidth * (itemValues[i] - 161)),
				                            0x00,
				                            tileWidth,
				                            tileHeight,
				                            0x00,
				                            0x01);
			}
			else if (i < opponentSelection)
			{
				Game.graphics.drawRegion(Game.teamImage,
				                            barX - cw + barWidth + ((itemValues.length - opponentSelection + i) * cw) + ((itemValues.length - opponentSelection + i) * gap),
				                            iconY,
				                            (cw * (itemValues[i] - 161)),
				                            0x00,
				                            cw,
				                            ch,
				                            0x00,
				                            0x01);

				Game.graphics.drawRegion(tileImage,
				                            tileX + barWidth + ((itemValues.length - opponentSelection + i) * cw) + ((itemValues.length - opponentSelection + i) * gap),
				                            tileY,
				                            (tileWidth * (itemValues[i] - 161)),
				                            0x00,
				                            tileWidth,
				                            tileHeight,
				                            0x00,
				                            0x01);
			}
			else
			{
				Game.graphics.drawRegion(Game.teamImage,
				                            iconX + ((i - opponentSelection) * cw) + ((i - opponentSelection) * gap),
				                            iconY,
				                            (cw * (itemValues[i] - 161)),
				                            0x00,
				                            cw,
				                            ch,
				                            0x00,
				                            0x01);

				Game.graphics.drawRegion(tileImage,
				                            tileX + ((i - opponentSelection) * tileWidth) + ((i - opponentSelection) * gap),
				                            tileY,
				                            (tileWidth * (itemValues[i] - 161)),
				                            0x00,
				                            tileWidth,
				                            tileHeight,
				                            0x00,
				                            0x01);
			}
		}

		// while the player's team is being chosen the opponent's row is covered
		if (currentScreen == 9)
		{
			Rect selectionRect = new Rect();
			int selectionColor = -4743584;
			for (int i = 0; i < itemValues.length; i++)
			{
				if (i > opponentSelection)
				{
					selectionRect.x = barX - cw + barWidth + ((i - opponentSelection) * cw) + ((i - opponentSelection) * gap);
					selectionRect.y = iconY;
					selectionRect.w = cw;
					selectionRect.h = ch;
					Game.graphics.drawRect(selectionRect, selectionColor, true);

					selectionRect.x = tileX + barWidth + ((i - opponentSelection) * cw) + ((i - opponentSelection) * gap);
					selectionRect.y = tileY;
					selectionRect.w = tileWidth;
					selectionRect.h = tileHeight;
					Game.graphics.drawRect(selectionRect, selectionColor, true);
				}
				else if (i < opponentSelection)
				{
					selectionRect.x = barX - cw + barWidth + ((itemValues.length - opponentSelection + i) * cw) + ((itemValues.length - opponentSelection + i) * gap);
					selectionRect.y = iconY;
					selectionRect.w = cw;
					selectionRect.h = ch;
					Game.graphics.drawRect(selectionRect, selectionColor, true);

					selectionRect.x = tileX + barWidth + ((itemValues.length - opponentSelection + i) * cw) + ((itemValues.length - opponentSelection + i) * gap);
					selectionRect.y = tileY;
					selectionRect.w = tileWidth;
					selectionRect.h = tileHeight;
					Game.graphics.drawRect(selectionRect, selectionColor, true);
				}
				else
				{
					selectionRect.x = iconX + ((i - opponentSelection) * cw) + ((i - opponentSelection) * gap);
					selectionRect.y = iconY;
					selectionRect.w = cw;
					selectionRect.h = ch;
					Game.graphics.drawRect(selectionRect, selectionColor, true);

					selectionRect.x = tileX + ((i - opponentSelection) * tileWidth) + ((i - opponentSelection) * gap);
					selectionRect.y = tileY;
					selectionRect.w = tileWidth;
					selectionRect.h = tileHeight;
					Game.graphics.drawRect(selectionRect, selectionColor, true);
				}
			}

			Game.graphics.drawRect(rectHighlight,
			                            selectionColor,
			                            true);
		}

		rightReel.play(0x00);

		// As for the first row, slots from 6 onward are painted over.
		rectFill.x = barX - cw + barWidth + (gap + cw) * 6;
		rectFill.y = rectTile.y;
		rectFill.w = Game.screenWidth - rectFill.x;
		rectFill.h = barHeight;
		Game.graphics.drawRect(rectFill, -132893, true);

		// rating bars of the opponent's team
		yb = rectTile.y + barHeight + (h3 >> 1);
		xb = Game.screenWidth >> 1;
		rectBar.w = lineImage.getWidth() + 1;
		rectBar.h = h3 - 2;
		rectBar.x = xb + lineImage.getWidth() + 4;

		wb1 = 3 * levelTable[Game.opponentTeam][0x00];
		wb2 = 3 * levelTable[Game.opponentTeam][0x01];
		wb3 = 3 * levelTable[Game.opponentTeam][0x02];

		rectPortionBar.x = rectBar.x + 1;
		rectPortionBar.h = rectBar.h - 1;
		if (wb1 > rectBar.w)
			wb1 = rectBar.w;
		rectPortionBar.w = wb1 - 2;

		for (int i = 0; i < ratingCount; i++)
		{
			y = yb + (i * (h3 >> 2) + h3 * i);
			Game.graphics.drawRegion(lineImage,
			                            xb,
			                            y,
			                            0x00,
			                            (h3 * i),
			                            lineImage.getWidth(),
			                            h3,
			                            0x00,
			                            0x01);

			// On screen 9 the labels are masked and the bars below are filled in the backdrop
			// colour, keeping the opponent's ratings hidden.
			if (currentScreen == 9)
			{
				Rect mask = new Rect();
				mask.x = xb;
				mask.y = y;
				mask.w = lineImage.getWidth();
				mask.h = h3;

				Game.graphics.drawRect(mask,
				                            -4743584,
				                            true);
			}

			rectBar.y = y + 1;
			rectPortionBar.y = rectBar.y + 1;

			if (currentScreen == 12)
				Game.graphics.drawRect(rectBar, -16777216, false);
			else
				Game.graphics.drawRect(rectBar, -4743584, true);

			// Defaults to the backdrop colour, so only screen 12 replaces it with the three rating
			// colours.
			int color = -4743584;
			boolean filled = true;
			if (i == 0x00)
			{
				if (currentScreen == 12)
				{
					color = -2251263;
					filled = true;
				}

				Game.graphics.drawRect(rectPortionBar,
				                            color,
				                            filled);
			}
			if (i == 0x01)
			{
				if (currentScreen == 12)
				{
					color = -16711729;
					filled = true;
				}

				if ( wb2 > rectBar.w )
					wb2 = rectBar.w;
				rectPortionBar.w = (wb2 - 0x02);
				Game.graphics.drawRect(rectPortionBar,
				                            color,
				                            filled);
			}
			if (i == 0x02)
			{
				if (currentScreen == 12)
				{
					color = -16747009;
					filled = true;
				}

				if ( wb3 > rectBar.w )
					wb3 = rectBar.w;
				rectPortionBar.w = (wb3 - 0x02);
				Game.graphics.drawRect(rectPortionBar,
				                            color,
				                            filled);
			}
		}
	}

	/**
	 * Applies the effect of the focused item on the current screen, then moves to the page's next
	 * screen if the menu has one.
	 */
	public void onItemSelected(int key)
	{
		boolean exiting = false;

		switch (currentScreen)
		{
			case 0:
				switch (menu.items[menu.pages[currentScreen].selectedIndex].id)
				{
					case 14:
						game.mode = 0;
						break;

					case 31:
						game.mode = 1;
						break;

					default:
						game.mode = -1;
						break;
				}
				break;

			case 4:
			{
				// Only key 27 quits from this screen; exiting stops the navigation at the end.
				if (key == 27)
				{
					exiting = true;
					CricketMidlet.getInstance().destroyApp(false);
				}
				break;
			}

			case 5:
			{
				switch (menu.items[menu.pages[currentScreen].selectedIndex].id)
				{
					// Each item flips to its pair: 19 turns sound off and becomes 20, 20 turns it
					// on and becomes 19 and asks for track 3 on rebuild, while 21 and 22 swap the
					// other setting.
					case 19:
					{
						Game.soundItem = 20;
						Sound.enabled = false;
						game.sound.stop();
						soundToggled = false;
						break;
					}

					case 20:
					{
						Game.soundItem = 19;
						Sound.enabled = true;
						soundToggled = true;
						break;
					}

					case 21:
					{
						Game.settingItem = 22;
						break;
					}

					case 22:
					{
						Game.settingItem = 21;
						break;
					}
					default:
						break;
				}
				break;
			}

			case 6:
			{
				switch (menu.items[menu.pages[currentScreen].selectedIndex].id)
				{
					case 38:
					{
						game.skipSetup = false;
						switch (game.mode)
						{
							case 1:
							{
								Game.modeData.init(0);
								break;
							}

							default:
								break;
						}
						break;
					}

					// Continue sets skipSetup, which screens 7 and 9 use to go straight to the
					// match, and it is cleared again when no saved game exists for the mode.
					case 39:
					{
						game.skipSetup = true;
						switch (game.mode)
						{
							case 1:
								Game.modeData.init(0);
								break;
							default:
								break;
						}
						if (!Game.saveData.hasGame(game.mode))
							game.skipSetup = false;
						break;
					}
					default:
						break;
				}
				break;
			}

			case 16:
			{
				// The -1 is always overwritten: a known item gives 5, 10, 20 or 50, and any other
				// id gives 2.
				Game.overs = -1;
				switch (menu.items[menu.pages[currentScreen].selectedIndex].id)
				{
					case 41:
					{
						Game.overs = 5;
						break;
					}

					case 42:
					{
						Game.overs = 10;
						break;
					}

					case 43:
					{
						Game.overs = 20;
						break;
					}

					case 44:
					{
						Game.overs = 50;
						break;
					}

					default:
						Game.overs = 2;
						break;
				}
				break;
			}

			default:
				break;
		}

		if (!exiting
			&& menu.hasNextScreen(currentScreen)
			)
		{
			int index = menu.getNextScreen(currentScreen);
			// The page is reset only when moving to a different screen; rebuilding the same screen
			// (such as settings) keeps its cursor.
			setScreen(index, (index != currentScreen));
		}
	}

	/**
	 * Handles the back key: leaving screen 4 restarts track 0 when sound is on, leaving settings
	 * drops a pending track, then the previous screen is shown without reset so its cursor is
	 * kept.
	 */
	public void onItemReleased(int key)
	{
		switch (currentScreen)
		{
			case 4:
			{
				if (Sound.enabled)
				{
					game.sound.stop();
					game.sound.play((byte)0);
				}
				break;
			}

			case 5:
			{
				soundToggled = false;
				break;
			}

			default:
				break;
		}

		if (menu.hasPreviousScreen(currentScreen))
			setScreen(menu.getPreviousScreen(currentScreen), false);
	}

	public void resumeGame(boolean forceResume)
	{
		// While paused, an unforced resume only resets the timer and loads nothing.
		if (DisplayManager.isPaused()
			&& !forceResume
			)
		{
			Game.timer.reset();
			return;
		}

		if(Sound.enabled && currentScreen == 0)
		{
			game.sound.play((byte)0);
		}

		// A normal resume loads menu images 14..18 and rebuilds the saved screen, and only then
		// restores its cursor, so setScreen and its caption used the page's earlier cursor. The
		// left reel loads frames and the right reel shares them; a forced resume reloads them
		// instead.
		if(!forceResume)
		{
			menu.loadImages(14, 18);
			setScreen(Game.savedScreen, false);
			menu.pages[Game.savedScreen].selectedIndex = Game.savedSelection;

			leftReel.loadFrames(30720, 30723);
			rightReel.shareFrames(leftReel);
		}
		else
		{
			leftReel.reloadFrames(30723);
			rightReel.restoreFrames(leftReel);
		}

		// These must be loaded before tick reaches drawGameBoard, which reads their widths and
		// heights.
		tileImage.load(30722, null);
		barImage.load(30724, null);
		lineImage.load(30725, null);

		Game.timer.reset();
		((GameScreen) DisplayManager.getCurrent()).refresh();

		// With no match running, tick clears the screen and updates the menu again.
		DisplayManager.gameActive = false;
	}

	public void stop(boolean safeStop)
	{
		// While paused, an unforced stop only resets the timer and releases nothing.
		if (DisplayManager.isPaused()
				&& !safeStop)
		{
			Game.timer.reset();
			return;
		}

		tileImage.destroy();
		barImage.destroy();
		lineImage.destroy();

		// A safe stop releases only the reel frames, which a forced resume reloads; a full stop
		// also resets the screens to -1 and destroys the menu and the left reel, so a normal
		// resumeGame must follow before drawing.
		if (safeStop)
			leftReel.releaseFrames();
		else
		{
			reset();
			menu.destroy();
			leftReel.destroy();
		}

		game.sound.stop();
	}
}
