/*
 * A full-screen canvas that owns the off-screen image behind Game.graphics and runs the game loop
 * on its own thread. keyPressed queues mapped keys under the object's lock. Each loop pass, under
 * the same lock and unless paused, hands every queued key to the current state, clears the queue
 * and ticks the state. paint then copies the buffer to the screen.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

// the screen buffer behind Game.graphics, and the loop: keys, the state's tick, repaint
public class GameScreen extends Canvas implements Runnable
{
	public Image buffer;
	public int [] keys = new int[16];
	public int keyCount;
	public boolean running;

	public GameScreen()
	{
		setFullScreenMode(true);
		Game.screenWidth = getWidth();
		Game.screenHeight = getHeight();
		buffer = Image.createImage(Game.screenWidth, Game.screenHeight);
		Game.graphics = new GameGraphics(buffer.getGraphics());
	}

	public void start()
	{
		running = true;
		new Thread(this).start();
	}

	protected synchronized void keyPressed(int keyCode)
	{
		int key;
		// Number keys map to 16 to 25 (key 5 gives 21), the soft keys -6 and -7 map to 27 and 29,
		// and any other code maps to its game action.
		if (keyCode >= KEY_NUM0 && keyCode <= KEY_NUM9)
			key = keyCode - KEY_NUM0 + 16;
		else if (keyCode == -6)
			key = 27;
		else if (keyCode == -7)
			key = 29;
		else
			key = getGameAction(keyCode);

		// Once 16 keys are waiting, further presses are dropped until the loop empties the queue.
		if (keyCount < keys.length)
			keys[keyCount++] = key;
	}

	public void run()
	{
		while (running)
		{
			long start = System.currentTimeMillis();
			synchronized (this)
			{
				if (!DisplayManager.isPaused())
				{
					// A state that stops the loop while handling a key makes the rest of the keys
					// and the tick be skipped.
					for (int i = 0; i < keyCount && running; i++)
						DisplayManager.state.handleKey(keys[i]);
					keyCount = 0;
					if (running)
						DisplayManager.state.tick();
				}
			}
			refresh();

			// The frame budget minus the time already spent, e.g. 1000/25 = 40 ms less 15 ms of
			// work gives a 25 ms sleep; a late frame still sleeps 1 ms.
			long wait = (Config.fixedFrameRate ? 1000 / Config.frameRate : 1) - (System.currentTimeMillis() - start);
			try
			{
				Thread.sleep(wait > 0 ? wait : 1);
			}
			catch (InterruptedException e)
			{
				running = false;
			}
		}
	}

	public void refresh()
	{
		repaint();
	}

	protected void paint(Graphics g)
	{
		g.drawImage(buffer, 0, 0, Graphics.TOP | Graphics.LEFT);
	}
}
