package unnamed;

/*
 * STAND-IN for the match, game state 2. The cricket match itself is not in this
 * program; this plain state shows the match that was set up (mode, teams, overs)
 * and, when left with back, keeps it as saved, as the match does, and returns to
 * the menus (state 0).
 */
public class MatchCanvas extends BaseCanvas
{
	public Game game;

	public MatchCanvas()
	{
		game = (Game)getOwner();
	}

	public void resumeGame(boolean forceResume)
	{
		// a continued match is the one that was saved
		byte [] data = Game.saveData.load(game.mode);
		if (game.skipSetup && data != null)
		{
			Game.teamChoice.setTeam(0, data[0]);
			Game.teamChoice.setTeam(1, data[1]);
			Game.overs = data[2];
		}
	}

	public void tick()
	{
		String [] lines = {Game.texts[game.mode == 1 ? 31 : 14],
		                   Game.texts[161 + Game.teamChoice.teams[0]],
		                   Game.texts[161 + Game.teamChoice.teams[1]],
		                   Game.overs + " overs"};
		Game.graphics.clear(-16777216);
		Game.applyFont(Game.font, (byte)0, -1);
		for (int i = 0; i < lines.length; i++)
			Game.font.drawText(Game.graphics, 8, 40 + i * 20, lines[i].getBytes(), 0, 8);
		Game.font.drawText(Game.graphics, 8, Game.screenHeight - 20, Game.texts[6].getBytes(), 0, 8);
	}

	public void handleKey(int key)
	{
		if (key == 29)
		{
			Game.saveData.save(game.mode, new byte[] {(byte)Game.teamChoice.teams[0], (byte)Game.teamChoice.teams[1], (byte)Game.overs});
			changeState(0, true);
		}
	}

	public void reset()
	{
	}

	public void destroy()
	{
	}

	public void stop(boolean safeStop)
	{
	}
}
