/*
 * Global frame rate and whether the rate is held fixed.
 */
package unnamed;

public class Config
{
	public static long frameRate;
	public static boolean fixedFrameRate;
}
