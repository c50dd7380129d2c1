package unnamed;

// the tournament: -1 until one is begun
public class ModeData
{
	public int round = -1;

	public void init(int round)
	{
		this.round = round;
	}
}
