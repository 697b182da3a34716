// Stand-in for the game's block material (obfuscated name acn); called members only.
package unnamed;

public class acn {

	/** Materials: e for wool-like blocks, f for everything else. */
	public static final acn e = new acn(), f = new acn();
}
