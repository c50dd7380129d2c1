/*
 * Runs the MIDlet, opens the main menu's fifth item (screen 4), and backs out to the main menu
 * with track 0 playing. Fire then the left soft key must stop the loop and leave the MIDlet no
 * longer current.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static unnamed.Phone.*;

import org.junit.Test;
import org.microemu.MIDletBridge;

import Default.CricketMidlet;

// in a JVM of its own: yes ends the MIDlet
public class ExitTest
{
	@Test
	public void exitAsksAndYesEndsTheMidlet() throws Exception
	{
		start();
		press(new int[] {DOWN, DOWN, DOWN, DOWN, DOWN, FIRE});
		assertEquals(4, GameCanvas.currentScreen);
		press(BACK);
		assertEquals(0, GameCanvas.currentScreen);
		assertEquals(0, Sound.currentTrack);

		press(new int[] {FIRE, LEFT_SOFT});
		assertFalse(screen.running);
		assertTrue(MIDletBridge.getCurrentMIDlet() != CricketMidlet.getInstance());
	}
}
