package unnamed;

public class MenuItem
{
	// the text id of the item
	public int id;
}
