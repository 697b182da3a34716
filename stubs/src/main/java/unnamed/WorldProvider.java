// Stand-in for the game's world provider; called members only.
package unnamed;

public class WorldProvider {

	/** The nether flag. */
	public boolean isHellWorld;
}
