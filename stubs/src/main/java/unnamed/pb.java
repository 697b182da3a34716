// Stand-in for the game's block (obfuscated name pb); all members sit in Block.
package unnamed;

public class pb extends Block {

	public pb(int id, acn material) {
		super(id, material);
	}
}
