package unnamed;

// what Menu.setup gives a screen: type -1 a list, -2 a text page; -1 for a screen or a soft key means none
public class MenuPage
{
	public int [] itemNextScreens;
	public int title, type, nextScreen, previousScreen, leftSoftKey, rightSoftKey;
	public int selectedIndex;

	public void reset()
	{
		selectedIndex = 0;
	}
}
