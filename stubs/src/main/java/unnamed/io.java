// Stand-in for the game's inventory interface (obfuscated name io; readable twin IInventory extends
// it); called members only. The obfuscated defaults forward to the readable methods.
package unnamed;

public interface io {

	int getSizeInventory();

	ItemStack getStackInSlot(int slot);

	void setInventorySlotContents(int slot, ItemStack stack);

	default String getInvName() {
		return null;
	}

	default int getInventoryStackLimit() {
		return 64;
	}

	default void onInventoryChanged() {
	}

	default int a() {
		return getSizeInventory();
	}

	default aan k_(int slot) {
		return getStackInSlot(slot);
	}

	/** Sets a slot; a plain aan is stored as an ItemStack copy, as only ItemStacks fit the slots. */
	default void a(int slot, aan stack) {
		setInventorySlotContents(slot, stack == null || stack instanceof ItemStack ? (ItemStack) stack : stack.k());
	}

	default String c() {
		return getInvName();
	}

	default int d() {
		return getInventoryStackLimit();
	}

	default void j() {
		onInventoryChanged();
	}
}
