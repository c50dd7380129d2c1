package unnamed;

import javax.microedition.lcdui.Canvas;

import org.microemu.app.Headless;

// runs the real MIDlet headless in this JVM and presses its keys as the phone does
public class Phone
{
	public static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, LEFT_SOFT = -6, BACK = -7;

	public static GameScreen screen;

	public static void start() throws Exception
	{
		// The system class loader lets the tests read the MIDlet's static fields. Properties come
		// from the manifest.
		Headless.main(new String[] {"--usesystemclassloader", "--propertiesjad", "src/main/resources/META-INF/MANIFEST.MF", "Default.CricketMidlet"});
		// Waits up to 100 × 50 ms = 5 s for the screen and its loop to start.
		for (int i = 0; i < 100 && (screen == null || !screen.running); i++)
		{
			Thread.sleep(50);
			screen = (GameScreen)DisplayManager.getCurrent();
		}
	}

	public static GameCanvas menus()
	{
		return (GameCanvas)DisplayManager.states[0];
	}

	// presses the keys and waits until the loop has handled them
	public static void press(int [] keyCodes) throws Exception
	{
		for (int i = 0; i < keyCodes.length; i++)
		{
			// Called on the test thread; keyPressed synchronizes with the loop.
			screen.keyPressed(keyCodes[i]);
			boolean handled = false;
			// keyCount is read under the screen lock, so when it is 0 the tick in that block has
			// run too. Gives up after 400 × 5 ms = 2 s, for example while paused.
			for (int wait = 0; !handled; wait++)
			{
				if (wait == 400)
					throw new IllegalStateException("the loop handles no key");
				Thread.sleep(5);
				synchronized (screen)
				{
					handled = (screen.keyCount == 0);
				}
			}
		}
	}

	public static void press(int keyCode) throws Exception
	{
		press(new int[] {keyCode});
	}

	public static int digit(int n)
	{
		// The loop maps this to 16 + n.
		return Canvas.KEY_NUM0 + n;
	}
}
