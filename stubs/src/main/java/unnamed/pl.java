// Stand-in for the game's ray-trace hit (obfuscated name pl); called members only.
package unnamed;

public class pl {

	public int blockX, blockY, blockZ;
	/** Side hit. */
	public int e;

	public pl(int x, int y, int z, int side) {
		blockX = x;
		blockY = y;
		blockZ = z;
		e = side;
	}
}
