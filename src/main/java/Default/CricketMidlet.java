/*
 * Starts the game as a MIDlet. The first startApp builds the Game, which loads the texts and
 * shared objects, and makes it the owner that every state shares. It then registers the state
 * canvases, selects state 0, shows the GameScreen and starts its loop. Later startApp calls only
 * resume the current state. Pause and destroy lock the screen so they never run in the middle of a
 * tick.
 */
package Default;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import unnamed.BaseCanvas;
import unnamed.DisplayManager;
import unnamed.Game;
import unnamed.GameCanvas;
import unnamed.GameScreen;
import unnamed.MatchCanvas;

public class CricketMidlet extends MIDlet
{
	public static CricketMidlet instance;

	public GameScreen screen;

	public CricketMidlet()
	{
		instance = this;
	}

	public static CricketMidlet getInstance()
	{
		return instance;
	}

	public void startApp()
	{
		// A screen already exists only after an earlier start, so this is a resume and nothing is
		// rebuilt.
		if (screen != null)
		{
			synchronized (screen)
			{
				DisplayManager.paused = false;
				DisplayManager.state.resumeGame(true);
			}
			return;
		}

		Game game = new Game();
		game.version = getAppProperty("MIDlet-Version");
		BaseCanvas.owner = game;

		screen = new GameScreen();
		DisplayManager.current = screen;
		DisplayManager.states[0] = new GameCanvas();
		DisplayManager.states[2] = new MatchCanvas();
		// State 0 is selected before the screen is shown and its loop started.
		DisplayManager.setState(0);

		Display.getDisplay(this).setCurrent(screen);
		screen.start();
	}

	public void pauseApp()
	{
		// the loop's thread holds the screen while it ticks
		synchronized (screen)
		{
			DisplayManager.paused = true;
			DisplayManager.state.stop(true);
		}
	}

	public void destroyApp(boolean unconditional)
	{
		synchronized (screen)
		{
			screen.running = false;
			// Null slots, such as slot 1 here, are skipped.
			for (int i = 0; i < DisplayManager.states.length; i++)
			{
				if (DisplayManager.states[i] != null)
					DisplayManager.states[i].destroy();
			}
		}
		notifyDestroyed();
	}
}
