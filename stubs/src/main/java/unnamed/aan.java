// Stand-in for the game's item stack (obfuscated name aan); called members only.
package unnamed;

public class aan {

	public int stackSize;
	/** The item id under both names; written together. */
	public int itemID, c;
	private int itemDamage;
	private ady stackTagCompound;

	public aan(int id, int size, int damage) {
		itemID = c = id;
		stackSize = size;
		itemDamage = damage;
	}

	public aan(Block block) { this(block, 1, 0); }
	public aan(Block block, int size) { this(block, size, 0); }
	public aan(Block block, int size, int damage) { this(block.bO, size, damage); }
	public aan(Item item) { this(item, 1, 0); }
	public aan(Item item, int size) { this(item, size, 0); }
	public aan(Item item, int size, int damage) { this(item.bQ, size, damage); }

	public yr a() {
		return yr.e[c];
	}

	public int i() {
		return itemDamage;
	}

	public int getItemDamage() {
		return itemDamage;
	}

	public ItemStack k() {
		ItemStack copy = new ItemStack(c, stackSize, itemDamage);
		if (stackTagCompound != null) {
			copy.d((ady) stackTagCompound.b());
		}
		return copy;
	}

	public ItemStack copy() {
		return k();
	}

	public ItemStack splitStack(int n) {
		ItemStack part = k();
		part.stackSize = n;
		stackSize -= n;
		return part;
	}

	/** Same item and same damage. */
	public boolean a(aan other) {
		return other.c == c && other.itemDamage == itemDamage;
	}

	public boolean isItemEqual(aan other) {
		return a(other);
	}

	/** The item's max stack size. */
	public int c() {
		return a().bR;
	}

	public int getMaxStackSize() {
		return c();
	}

	public boolean n() {
		return stackTagCompound != null;
	}

	public ady o() {
		return stackTagCompound;
	}

	public void d(ady tag) {
		stackTagCompound = tag;
	}

	public ady writeToNBT(ady tag) {
		// Saves the id and the damage as ints, while the game's item stack saves both as shorts.
		tag.setInteger("id", c);
		tag.setByte("Count", (byte) stackSize);
		tag.setInteger("Damage", itemDamage);
		if (stackTagCompound != null) {
			tag.setTag("tag", stackTagCompound);
		}
		return tag;
	}

	public static ItemStack loadItemStackFromNBT(ady tag) {
		// Always gives a stack, while the game's loader gives null when the saved id names no
		// item.
		ItemStack stack = new ItemStack(tag.getInteger("id"), tag.getByte("Count"), tag.getInteger("Damage"));
		stack.d((ady) tag.getTag("tag"));
		return stack;
	}
}
