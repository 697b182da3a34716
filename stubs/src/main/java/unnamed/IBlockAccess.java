// Stand-in for the game's block-access view of a world (readable name; obfuscated twin ali extends
// it); called members only.
package unnamed;

public interface IBlockAccess {

	/** Tile entity at a position. */
	kw b(int x, int y, int z);

	/** Metadata at a position. */
	int e(int x, int y, int z);
}
