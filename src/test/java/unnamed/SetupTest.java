/*
 * Walks the quick match, tournament and continue set-up screens with key presses, checks the team
 * choices, reel frames, screen numbers and overs each sets, and checks that leaving a match brings
 * the menus back with the match saved.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static unnamed.Phone.*;

import javax.microedition.rms.RecordStore;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class SetupTest
{
	@BeforeClass
	public static void startPhone() throws Exception
	{
		start();
	}

	// each test starts on the main menu with no saved match
	@Before
	public void backToMainMenu() throws Exception
	{
		// A test may leave a match running, so back is pressed until the menu state is current and
		// on screen 0.
		while (DisplayManager.state != menus() || GameCanvas.currentScreen != 0)
			press(BACK);
		press(new int[] {UP, UP, UP, UP, UP});
		// Every record store is deleted, so the continue screen only appears after a test saves a
		// match itself.
		String [] stores = RecordStore.listRecordStores();
		for (int i = 0; stores != null && i < stores.length; i++)
			RecordStore.deleteRecordStore(stores[i]);
	}

	public static void waitForMatch() throws Exception
	{
		// Polls up to 40 times at 50 ms for the match state to take over.
		for (int i = 0; i < 40 && !(DisplayManager.state instanceof MatchCanvas); i++)
			Thread.sleep(50);
		assertTrue(DisplayManager.state instanceof MatchCanvas);
	}

	public static void playQuickMatch() throws Exception
	{
		press(FIRE);
		assertEquals(9, GameCanvas.currentScreen);
		// Two RIGHTs on team screen 9, then the number key 6 on screen 12, then the second option
		// on screen 16 reach screen 17 and the match.
		press(new int[] {RIGHT, RIGHT, FIRE});
		assertEquals(12, GameCanvas.currentScreen);
		press(new int[] {digit(6), FIRE});
		assertEquals(16, GameCanvas.currentScreen);
		press(new int[] {DOWN, FIRE});
		assertEquals(17, GameCanvas.currentScreen);
		waitForMatch();
	}

	@Test
	public void quickMatchSetsUpBothTeamsAndTheOvers() throws Exception
	{
		press(FIRE);
		GameCanvas menus = menus();
		assertEquals(0, Game.playerTeam);
		press(RIGHT);
		assertEquals(1, Game.playerTeam);
		// The 200 ms wait lets the active reels roll at 40 ms a frame to the chosen team.
		Thread.sleep(200);
		assertEquals(1, menus.leftReel.shownFrame);
		assertEquals(8, menus.rightReel.shownFrame);

		press(FIRE);
		assertArrayEquals(new int[] {161, 163, 164, 165, 166, 167, 168}, menus.itemValues);
		assertEquals(0, Game.opponentTeam);
		press(RIGHT);
		assertEquals(2, Game.opponentTeam);
		Thread.sleep(200);
		assertEquals(2, menus.rightReel.shownFrame);

		// The third option on screen 16 sets 20 overs.
		press(new int[] {FIRE, DOWN, DOWN, FIRE});
		assertEquals(17, GameCanvas.currentScreen);
		waitForMatch();
		assertArrayEquals(new int[] {1, 2}, Game.teamChoice.teams);
		assertEquals(20, Game.overs);
	}

	@Test
	public void tournamentBeginsAndStarsThePlayersTeam() throws Exception
	{
		// The second main item begins a tournament at round 0 and passes through screen 7 before
		// the team screen.
		press(new int[] {DOWN, FIRE});
		assertEquals(7, GameCanvas.currentScreen);
		assertEquals(0, Game.modeData.round);
		press(FIRE);
		assertEquals(9, GameCanvas.currentScreen);
		press(new int[] {RIGHT, RIGHT, RIGHT, FIRE});
		assertEquals(8, GameCanvas.currentScreen);
		assertEquals(3, Game.teamChoice.teams[0]);
		press(FIRE);
		assertEquals(16, GameCanvas.currentScreen);
		press(FIRE);
		waitForMatch();
		assertEquals(1, ((MatchCanvas)DisplayManager.state).game.mode);
		assertEquals(5, Game.overs);
	}

	@Test
	public void continueSkipsTheSetUpToTheSavedMatch() throws Exception
	{
		playQuickMatch();
		press(BACK);
		// Team 0 is changed after saving, so the {2, 1} teams and 10 overs found later can only
		// come from the saved match.
		Game.teamChoice.setTeam(0, 7);
		press(FIRE);
		assertEquals(6, GameCanvas.currentScreen);
		// With a saved match, the first main item leads to screen 6; its first item goes to set-up
		// and back returns to 6, while its second continues.
		assertArrayEquals(new int[] {38, 39}, menus().menu.getItemIds());

		press(FIRE);
		assertEquals(9, GameCanvas.currentScreen);
		press(BACK);
		assertEquals(6, GameCanvas.currentScreen);

		press(new int[] {DOWN, FIRE});
		assertEquals(17, GameCanvas.currentScreen);
		waitForMatch();
		assertArrayEquals(new int[] {2, 1}, Game.teamChoice.teams);
		assertEquals(10, Game.overs);
	}

	@Test
	public void backReturnsToTheScreenBefore() throws Exception
	{
		press(new int[] {FIRE, FIRE, FIRE});
		assertEquals(16, GameCanvas.currentScreen);
		// Each back must retrace the path taken, quick match first and then tournament.
		int [] quickMatch = {12, 9, 0};
		for (int i = 0; i < quickMatch.length; i++)
		{
			press(BACK);
			assertEquals(quickMatch[i], GameCanvas.currentScreen);
		}

		press(new int[] {DOWN, FIRE, FIRE, FIRE, FIRE});
		assertEquals(16, GameCanvas.currentScreen);
		int [] tournament = {8, 9, 7, 0};
		for (int i = 0; i < tournament.length; i++)
		{
			press(BACK);
			assertEquals(tournament[i], GameCanvas.currentScreen);
		}
	}

	@Test
	public void leavingTheMatchBringsTheMenuBack() throws Exception
	{
		playQuickMatch();
		// The match runs on screen -1, and back saves it and hands control to the menu state on
		// screen 0 with its images, reels and music restored.
		assertEquals(-1, GameCanvas.currentScreen);
		press(BACK);
		assertTrue(DisplayManager.state == menus());
		assertEquals(0, GameCanvas.currentScreen);
		assertFalse(DisplayManager.gameActive);
		assertNotNull(Menu.itemImage.image);
		assertNotNull(menus().leftReel.sheet.image);
		assertEquals(0, Sound.currentTrack);
		assertTrue(Game.saveData.hasGame(0));
	}
}
