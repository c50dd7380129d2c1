/*
 * Loads the text tables and creates the shared objects into static fields, so other classes reach
 * them through Game. The constructor must run before any of them is used. loadTexts parses
 * "id=text" resources into arrays indexed by id. The static helpers reset or set a GameFont's
 * style, or empty a TextBox.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class Game
{
	public static String [] texts;
	public static String [] captions;
	public static GameFont font;
	public static TextBox textBox;
	public static FontStyle fontStyle;
	public static TextLayout textLayout;
	public static CaptionBar captionBar;
	public static SaveData saveData;
	public static ModeData modeData;
	public static TeamChoice teamChoice;
	public static GameTimer timer;
	public static GameGraphics graphics;
	public static ImageResource teamImage;
	public static int [] indexMap = new int[14];
	public static int screenWidth, screenHeight;
	public static int playerTeam, opponentTeam, overs;
	public static boolean cheats;
	public static int soundItem = 19, settingItem = 21;
	public static int savedScreen, savedSelection;

	public int mode = -1;
	public boolean skipSetup;
	public Sound sound = new Sound();
	public String version;

	public Game()
	{
		texts = loadTexts("/texts.txt", 200);
		captions = loadTexts("/captions.txt", 60);
		font = new GameFont();
		textBox = new TextBox();
		fontStyle = new FontStyle();
		textLayout = new TextLayout();
		captionBar = new CaptionBar();
		saveData = new SaveData();
		modeData = new ModeData();
		teamChoice = new TeamChoice();
		timer = new GameTimer();
		teamImage = new ImageResource();
		// ImageResource turns this id into the resource path /30721.png.
		teamImage.load(30721, null);
	}

	// a resource of "id=text" lines
	public static String [] loadTexts(String name, int size)
	{
		String [] table = new String[size];
		StringBuffer line = new StringBuffer();
		try
		{
			InputStream in = Game.class.getResourceAsStream(name);
			int c = 0;
			while (c != -1)
			{
				c = in.read();
				// End of stream also ends a line, so a last line without a newline is still
				// stored; '\r' is dropped so CRLF files parse the same way.
				if (c == '\n' || c == -1)
				{
					String s = line.toString();
					int eq = s.indexOf('=');
					// For example, "12=Play" stores "Play" at index 12. Lines with no '=' or
					// starting with '=', such as blank lines, are skipped, and ids that never
					// appear stay null.
					if (eq > 0)
						table[Integer.parseInt(s.substring(0, eq))] = s.substring(eq + 1);
					line.setLength(0);
				}
				else if (c != '\r')
					line.append((char)c);
			}
			in.close();
		}
		catch (IOException e)
		{
			throw new RuntimeException(e.toString());
		}
		return table;
	}

	public static int getCaptionHeight()
	{
		// The caption bar is the small font's height plus 2 pixels.
		return font.getHeight((byte)3) + 2;
	}

	public static void clearFont(GameFont font)
	{
		font.style.size = 0;
		font.style.color = font.style.backgroundColor = 0;
	}

	public static void clearTextBox(TextBox box)
	{
		box.setText(new byte[0], null);
	}

	public static void applyFont(GameFont font, byte size, int color)
	{
		font.style.size = size;
		font.style.color = color;
	}
}
