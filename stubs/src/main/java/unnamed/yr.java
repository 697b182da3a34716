// Stand-in for the game's item (obfuscated name yr); all members sit in Item.
package unnamed;

public class yr extends Item {

	public yr(int id) {
		super(id);
	}
}
