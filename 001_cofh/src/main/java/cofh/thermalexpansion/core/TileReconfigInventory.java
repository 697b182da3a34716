/*
 * Adds a slot array to the reconfigurable tile, with helpers to take, clamp and push stacks. Each
 * non-empty slot is saved to NBT as a compound tagged with its slot index. Pushing uses the face
 * groups from TileReconfigRoot to choose which faces may output.
 */
package cofh.thermalexpansion.core;

import buildcraft.api.Orientations;

import unnamed.IInventory;
import unnamed.ItemStack;
import unnamed.NBTTagCompound;
import unnamed.NBTTagList;

public abstract class TileReconfigInventory extends TileReconfigRoot implements IInventory {

	public ItemStack[] inventory;

	public void onInventoryChanged() {

	}

	/**
	 * Hands back the slot's own stack and empties the slot when it holds no more than amount;
	 * otherwise it splits off amount. Example: 10 items with amount 4 returns 4 and leaves 6.
	 */
	public ItemStack extractStack(int slot, int amount) {

		if (inventory[slot] != null) {
			ItemStack stack;

			if (inventory[slot].stackSize <= amount) {
				stack = inventory[slot];
				inventory[slot] = null;
				return stack;
			}
			stack = inventory[slot].splitStack(amount);
			if (inventory[slot].stackSize == 0) {
				inventory[slot] = null;
			}
			return stack;
		} else {
			return null;
		}
	}

	public int getStackLimit() {

		return 64;
	}

	public String getInventoryName() {

		return null;
	}

	public int getSizeFullInventory() {

		return inventory.length;
	}

	@Override
	public int getSizeInventory() {

		return inventory.length;
	}

	@Override
	public ItemStack getStackInSlot(int slot) {

		return inventory[slot];
	}

	public ItemStack removeStackFromSlot(int slot) {

		if (inventory[slot] != null) {
			ItemStack stack = inventory[slot];
			inventory[slot] = null;
			return stack;
		} else {
			return null;
		}
	}

	public void onInventoryReset() {

	}

	@Override
	public void readFromNBT(NBTTagCompound nbt) {

		super.readFromNBT(nbt);

		NBTTagList listInv = nbt.getTagList("Inventory");
		// Rebuilt at the current length, so the subclass must allocate inventory before loading;
		// saved slots outside that range are dropped.
		inventory = new ItemStack[getSizeFullInventory()];
		for (int i = 0; i < listInv.tagCount(); i++) {
			NBTTagCompound items = (NBTTagCompound) listInv.tagAt(i);
			int slot = items.getInteger("InvSlot");

			if (slot >= 0 && slot < inventory.length) {
				inventory[slot] = ItemStack.loadItemStackFromNBT(items);
			}
		}
	}

	/**
	 * Scans faces 0 to 5 and stops at the first face in the group that is pipe-connected and has a
	 * pipe or adjacent inventory, returning true even if nothing was accepted.
	 */
	public boolean sendItem(int group, int slot, int qty) {

		if (slot < inventory.length && inventory[slot] != null) {
			ItemStack sendStack = inventory[slot].copy();
			int qtyToSend = Math.min(qty, sendStack.stackSize);
			sendStack.stackSize = qtyToSend;

			for (int i = 0; i < 6; i++) {
				if (sideConfig[i] == group && isPipeConnected(Orientations.values()[i])) {
					if (Utils.addToPipeEntry(this, i, sendStack)) {
						inventory[slot].stackSize -= qtyToSend;
						if (inventory[slot].stackSize <= 0) {
							inventory[slot] = null;
						}
						return true;
					} else if (Utils.isAdjacentInventory(this, i)) {
						// Only the accepted part leaves the slot. Example: a slot of 10 with qty
						// 16 sends 10; if 3 are left over, the slot drops by 7 to 3.
						int remQty = Utils.addToInventory(this, i, sendStack);
						inventory[slot].stackSize -= qtyToSend - remQty;
						if (inventory[slot].stackSize <= 0) {
							inventory[slot] = null;
						}
						return true;
					}
				}
			}
			return false;
		}
		return false;
	}

	@Override
	public void setInventorySlotContents(int slot, ItemStack stack) {

		inventory[slot] = stack;
		// Clamps the stored stack itself, so the caller's object changes too.
		if (stack != null && stack.stackSize > getStackLimit()) {
			stack.stackSize = getStackLimit();
		}
	}

	@Override
	public void writeToNBT(NBTTagCompound nbt) {

		super.writeToNBT(nbt);
		NBTTagList list = new NBTTagList();

		for (int i = 0; i < getSizeFullInventory(); i++) {
			if (inventory[i] != null) {
				NBTTagCompound items = new NBTTagCompound();
				items.setInteger("InvSlot", i);
				inventory[i].writeToNBT(items);
				list.appendTag(items);
			}
		}
		nbt.setTag("Inventory", list);
	}

}
