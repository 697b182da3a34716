// Stand-in for the game's player inventory (obfuscated name aak): 36 slots, 0-8 the hotbar.
package unnamed;

public class aak implements IInventory {

	public ItemStack[] mainInventory = new ItemStack[36];
	/** Hotbar slot held. */
	public int currentItem;
	/** The owning player. */
	public yw d;

	public aak(yw player) {
		d = player;
	}

	@Override
	public int getSizeInventory() {
		return mainInventory.length;
	}

	@Override
	public ItemStack getStackInSlot(int slot) {
		return mainInventory[slot];
	}

	@Override
	public void setInventorySlotContents(int slot, ItemStack stack) {
		mainInventory[slot] = stack;
	}
}
