/*
 * Static holder of the three game states and the current Displayable; setState makes states[index]
 * the active state and at once calls its resumeGame(false), so that slot must already hold a
 * state.
 */
package unnamed;

import javax.microedition.lcdui.Displayable;

// holds the screen and the game states, and switches states
public class DisplayManager
{
	public static boolean gameActive;
	public static int nextState;
	public static boolean paused;

	public static BaseCanvas [] states = new BaseCanvas[3];
	public static BaseCanvas state;
	public static Displayable current;

	public static void setState(int index)
	{
		state = states[index];
		state.resumeGame(false);
	}

	public static boolean isPaused()
	{
		return paused;
	}

	public static Displayable getCurrent()
	{
		return current;
	}
}
