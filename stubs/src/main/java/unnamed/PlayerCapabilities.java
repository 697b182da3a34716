// Stand-in for the game's player capabilities (the class of yw.aT); called members only.
package unnamed;

public class PlayerCapabilities {

	/** Creative mode (reach 5 instead of 4.5). */
	public boolean d;
}
