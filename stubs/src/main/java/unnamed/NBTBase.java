// Stand-in for the game's base of the saved-data tags; called members only.
package unnamed;

public abstract class NBTBase {

	/** A deep copy. */
	public abstract NBTBase b();
}
