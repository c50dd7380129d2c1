/*
 * Base class for each game state, with the per-tick, key and lifecycle hooks. changeState stops
 * this state before DisplayManager switches to the new one.
 */
package unnamed;

// a game state, driven by the GameScreen's loop
public abstract class BaseCanvas
{
	public static Object owner;

	public Object getOwner()
	{
		return owner;
	}

	public void changeState(int state, boolean release)
	{
		stop(!release);
		DisplayManager.setState(state);
	}

	public abstract void tick();

	public abstract void handleKey(int key);

	public abstract void reset();

	public abstract void destroy();

	public abstract void resumeGame(boolean forceResume);

	public abstract void stop(boolean safeStop);
}
