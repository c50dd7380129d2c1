package unnamed;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;

// plays the resource /<track>.mid; track 0, the menu music, loops
public class Sound
{
	public static boolean enabled = true;
	public static int currentTrack = -1;

	public Player player;

	public void play(byte track)
	{
		currentTrack = track;
		try
		{
			player = Manager.createPlayer(getClass().getResourceAsStream("/" + track + ".mid"), "audio/midi");
			player.setLoopCount(track == 0 ? -1 : 1);
			player.start();
		}
		catch (Exception e)
		{
			// no audio device: the game goes on without music
			player = null;
		}
	}

	public void stop()
	{
		if (player != null)
			player.close();
		player = null;
	}
}
