// Stand-in for the game's wool block class (obfuscated name wo); called members only.
package unnamed;

public class wo extends pb {

	public wo(int id, acn material) {
		super(id, material);
	}

	/** Dye index to wool metadata and back. */
	public static int e(int x) {
		return ~x & 15;
	}

	/** One texture per colour. */
	@Override
	public int a(int side, int meta) {
		return bN + meta;
	}
}
