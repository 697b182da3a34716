// Stand-in for the game's ray-trace hit (obfuscated name pl); called members only.
package unnamed;

public class pl {

	/** Side hit. */
	public int e;

	public pl(int side) {
		e = side;
	}
}
