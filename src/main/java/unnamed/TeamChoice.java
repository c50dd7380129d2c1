package unnamed;

// the two teams of the match: side 0 the player's, side 1 the opponent's
public class TeamChoice
{
	public int [] teams = new int[2];

	public void setTeam(int side, int team)
	{
		teams[side] = team;
	}
}
