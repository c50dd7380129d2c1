/*
 * Drives the main menu, help, about and settings screens through real key presses and checks the
 * menu items, captions, text box scroll, cheat flag and sound track each leaves behind.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static unnamed.Phone.*;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import Default.CricketMidlet;

public class MenuTest
{
	/**
	 * One phone is started per class, so every test shares the running MIDlet and its state.
	 */
	@BeforeClass
	public static void startPhone() throws Exception
	{
		start();
	}

	@Before
	public void backToMainMenu() throws Exception
	{
		// Backs out to screen 0 and moves the selection up to the first item, whichever screen and
		// item the last test left.
		while (GameCanvas.currentScreen != 0)
			press(BACK);
		press(new int[] {UP, UP, UP, UP, UP});
	}

	@Test
	public void startShowsTheMainMenuAndItsCaptions() throws Exception
	{
		Menu menu = menus().menu;
		assertArrayEquals(new int[] {14, 31, 15, 16, 17, 18}, menu.getItemIds());
		assertEquals(54, menu.pages[0].title);
		assertEquals(1, menu.pages[0].leftSoftKey);
		assertEquals(Game.captions[1], Game.captionBar.text);
		assertEquals(0, Sound.currentTrack);

		press(DOWN);
		assertEquals(Game.captions[2], Game.captionBar.text);
		// A number key changes the caption as well.
		press(digit(8));
		assertEquals(Game.captions[3], Game.captionBar.text);
		press(digit(2));
		press(UP);
		assertEquals(0, menu.pages[0].selectedIndex);
		assertEquals(Game.captions[1], Game.captionBar.text);
	}

	@Test
	public void helpScrollsAndBackReturns() throws Exception
	{
		press(new int[] {DOWN, DOWN, DOWN, FIRE});
		assertEquals(2, GameCanvas.currentScreen);
		// Help must be longer than the content area, or the scroll checks below could not pass.
		assertTrue(Game.textBox.lineCount > Game.textBox.getVisibleLines(menus().menu.contentArea.h));
		press(DOWN);
		press(DOWN);
		assertEquals(2, Game.textBox.scroll);
		press(UP);
		assertEquals(1, Game.textBox.scroll);
		press(BACK);
		assertEquals(0, GameCanvas.currentScreen);
	}

	@Test
	public void aboutShowsTheVersionAndTakesTheCheatCode() throws Exception
	{
		press(new int[] {DOWN, DOWN, DOWN, DOWN, FIRE});
		assertEquals(3, GameCanvas.currentScreen);
		StringBuffer text = new StringBuffer();
		for (int i = 0; i < Game.textBox.lineCount; i++)
			text.append(Game.textBox.lines[i]).append(' ');
		// The lines are joined with single spaces, which gives back the original text only because
		// wrapping breaks at spaces.
		assertEquals(Game.texts[155] + "1.0.0" + Game.texts[156] + " ", text.toString());

		// 1, 4, 1 leaves cheats off; the full sequence 1, 4, 8, 1 turns them on.
		press(new int[] {digit(1), digit(4), digit(1)});
		assertFalse(Game.cheats);
		press(new int[] {digit(1), digit(4), digit(8), digit(1)});
		assertTrue(Game.cheats);
		press(BACK);
		assertEquals(0, GameCanvas.currentScreen);
	}

	@Test
	public void settingsToggleSoundAndTheSecondSetting() throws Exception
	{
		press(new int[] {DOWN, DOWN, FIRE});
		Menu menu = menus().menu;
		assertArrayEquals(new int[] {19, 21}, menu.getItemIds());
		assertEquals(Game.captions[45], Game.captionBar.text);

		// Turning sound off sets the track to -1 and swaps item 19 for 20; turning it back on
		// starts track 3.
		press(FIRE);
		assertFalse(Sound.enabled);
		assertEquals(-1, Sound.currentTrack);
		assertArrayEquals(new int[] {20, 21}, menu.getItemIds());
		press(FIRE);
		assertTrue(Sound.enabled);
		assertEquals(3, Sound.currentTrack);

		press(DOWN);
		assertEquals(Game.captions[46], Game.captionBar.text);
		press(FIRE);
		assertArrayEquals(new int[] {19, 22}, menu.getItemIds());
		press(FIRE);
		assertArrayEquals(new int[] {19, 21}, menu.getItemIds());
		press(BACK);
		assertEquals(0, GameCanvas.currentScreen);
	}

	@Test
	public void pauseAndResumeKeepTheMenu() throws Exception
	{
		press(DOWN);
		CricketMidlet midlet = CricketMidlet.getInstance();
		// The lifecycle calls are made directly; after resuming, the screen, the selection, the
		// images, the reel sheet and the menu music must all be back.
		midlet.pauseApp();
		assertTrue(DisplayManager.isPaused());
		midlet.startApp();
		assertFalse(DisplayManager.isPaused());
		assertEquals(0, GameCanvas.currentScreen);
		assertEquals(1, menus().menu.pages[0].selectedIndex);
		assertNotNull(menus().tileImage.image);
		assertNotNull(menus().leftReel.sheet.image);
		assertNotNull(Menu.itemImage.image);
		assertEquals(0, Sound.currentTrack);
	}
}
