package unnamed;

public class GameTimer
{
	public long start, last, delta;

	public void update()
	{
		long now = System.currentTimeMillis();
		delta = now - last;
		last = now;
	}

	// ms since the last update
	public long getDelta()
	{
		return delta;
	}

	public void reset()
	{
		start = last = System.currentTimeMillis();
		delta = 0;
	}

	// seconds since reset
	public float getElapsed()
	{
		return (last - start) / 1000F;
	}
}
