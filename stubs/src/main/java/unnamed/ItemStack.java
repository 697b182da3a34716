// Stand-in for the game's item stack, readable name of aan (every member sits in aan); constructors only.
package unnamed;

public class ItemStack extends aan {

	public ItemStack(int id, int size, int damage) { super(id, size, damage); }
	public ItemStack(Block block) { super(block); }
	public ItemStack(Block block, int size, int damage) { super(block, size, damage); }
	public ItemStack(Item item) { super(item); }
	public ItemStack(Item item, int size) { super(item, size); }
	public ItemStack(Item item, int size, int damage) { super(item, size, damage); }
}
