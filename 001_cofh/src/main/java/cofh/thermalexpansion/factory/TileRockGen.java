/*
 * Simulates a machine that turns stored lava and water into cobblestone, stone or obsidian on the
 * server. Liquids arrive through fill, either from pipes or from buckets placed in output slot 0.
 * Each finished cycle of TIME[lastSelection] ticks puts one block in slot 0 and takes that block's
 * lava and water cost from the tanks. The client picks a block with setCurrentSelection, which
 * sends a packet that handleSelectionPacket applies on the server; the pick becomes lastSelection
 * only between cycles. Progress, both tank levels and both selections reach the GUI as five
 * numbered values, and sendGuiNetworkData and getGuiNetworkData must keep them in the same order.
 */
package cofh.thermalexpansion.factory;

import buildcraft.api.ILiquidContainer;
import buildcraft.api.LiquidSlot;
import buildcraft.api.Orientations;

import cofh.thermalexpansion.core.TE_DefaultProps;
import cofh.thermalexpansion.core.TE_Proxy;
import cofh.thermalexpansion.core.TileReconfigInventory;
import cofh.thermalexpansion.core.network.PacketPayload;
import cofh.thermalexpansion.core.network.PacketUpdate;

import forge.ISidedInventory;

import unnamed.Block;
import unnamed.Container;
import unnamed.EntityPlayer;
import unnamed.ICrafting;
import unnamed.Item;
import unnamed.ItemStack;
import unnamed.NBTTagCompound;
import unnamed.mod_ThermalExpansionFactory;

public final class TileRockGen extends TileReconfigInventory implements ISidedInventory, ILiquidContainer {

	static byte NUM_GROUP = 2;
	/**
	 * Indexed by sideConfig values, so every sideConfig entry must stay below NUM_GROUP.
	 */
	static byte[] SIDE_TEX = { 0, 4 };
	static byte TEX_OFFSET = 6;

	/**
	 * Templates for the three products. The selection value is the index here and also in TIME,
	 * LAVA_USE and WATER_USE.
	 */
	static ItemStack[] ITEMS = new ItemStack[3];
	static int[] TIME = { 50, 100, 150 };
	static int[] LAVA_USE = { 0, 2, 1000 };
	static int[] WATER_USE = { 0, 500, 1000 };
	/**
	 * Capacity of each tank, in fill units, where one bucket is 1000.
	 */
	static int MAX_LIQUID = 10000;
	static int LAVA_ID = Block.lavaStill.blockID;
	static int WATER_ID = Block.waterStill.blockID;

	int processTime = 0;
	int lavaQty = 0;
	int waterQty = 0;
	/**
	 * currentSelection is the player's latest choice. lastSelection is the choice the running
	 * cycle uses, so a change mid-cycle cannot alter that cycle's duration or cost.
	 */
	byte currentSelection = 0;
	byte lastSelection = 0;

	static {
		ITEMS[0] = new ItemStack(Block.cobblestone);
		ITEMS[1] = new ItemStack(Block.stone);
		ITEMS[2] = new ItemStack(Block.obsidian);
	}

	public TileRockGen() {

		sideConfig = new byte[] { 0, 0, 1, 1, 1, 1 };
		// Slot 0 is the only real slot. Slots 1 to 3 hold the product templates, which
		// getSizeInventory hides by subtracting ITEMS.length.
		inventory = new ItemStack[4];
		inventory[1] = ITEMS[0];
		inventory[2] = ITEMS[1];
		inventory[3] = ITEMS[2];
	}

	public boolean canProcess() {

		// The check uses index 2, the largest cost of 1000 each, for every selection. So even
		// cobblestone, whose own cost is zero, needs 1000 of both liquids.
		if (lavaQty < LAVA_USE[2] || waterQty < WATER_USE[2]) {
			return false;
		} else {
			if (inventory[0] == null) {
				return true;
			}
			// A non-empty output slot must hold the selected product and have room for one more.
			if (inventory[0].a() == ITEMS[lastSelection].a() && inventory[0].stackSize < inventory[0].getMaxStackSize()) {
				return true;
			}
		}
		return false;
	}

	@Override
	public int empty(int quantityMax, boolean doEmpty) {

		return 0;
	}

	@Override
	public int fill(Orientations from, int quantity, int id, boolean doFill) {

		int res = 0;

		// Only still lava and still water are accepted; any other id returns 0 and leaves both
		// tanks unchanged.
		if (LAVA_ID != id && WATER_ID != id) {
			return 0;
		}
		if (id == WATER_ID) {
			// With doFill false nothing changes, and the result only reports how much would fit.
			// Example: waterQty 9500 and quantity 1000 take the else branch, which returns 500
			// and, when doFill is true, sets the tank to 10000.
			if (waterQty + quantity <= MAX_LIQUID) {
				if (doFill) {
					waterQty += quantity;
				}
				res = quantity;
			} else {
				res = MAX_LIQUID - waterQty;
				if (doFill) {
					waterQty = MAX_LIQUID;
				}
			}
		} else {
			if (lavaQty + quantity <= MAX_LIQUID) {
				if (doFill) {
					lavaQty += quantity;
				}
				res = quantity;
			} else {
				res = MAX_LIQUID - lavaQty;
				if (doFill) {
					lavaQty = MAX_LIQUID;
				}
			}
		}
		return res;
	}

	@Override
	public int getBlockTexture(int side) {

		// Bottom and top read the configured group texture. The front shows the machine face,
		// using the next row when active, and the other sides use the third row; rows are 16
		// textures apart.
		if (side == 0) {
			return SIDE_TEX[sideConfig[0]];
		} else if (side == 1) {
			return SIDE_TEX[sideConfig[1]] + 16;
		} else if (side == facing) {
			if (isActive) {
				return TE_DefaultProps.factoryTexID + TEX_OFFSET + 16;
			} else {
				return TE_DefaultProps.factoryTexID + TEX_OFFSET;
			}
		}
		return SIDE_TEX[sideConfig[side]] + 32;
	}

	public void getGuiNetworkData(int id, int value) {

		// Ids match the order written by sendGuiNetworkData; unknown ids are ignored.
		switch (id) {

		case 0:
			processTime = value;
			break;
		case 1:
			lavaQty = value;
			break;
		case 2:
			waterQty = value;
			break;
		case 3:
			currentSelection = (byte) value;
			break;
		case 4:
			lastSelection = (byte) value;
			break;
		default:
			break;
		}
	}

	@Override
	public String getInvName() {

		return "Igneous Extruder";
	}

	@Override
	public int getLightValue() {

		return isActive ? 15 : 0;
	}

	@Override
	public int getLiquidId() {

		return 0;
	}

	@Override
	public int getLiquidQuantity() {

		return 0;
	}

	public int getLiquidScaled(int id, int scale) {

		if (id == WATER_ID) {
			// Integer scaling for the tank gauges: 2500 water at scale 40 gives 2500 * 40 / 10000
			// = 10.
			return waterQty * scale / MAX_LIQUID;
		} else if (id == LAVA_ID) {
			return lavaQty * scale / MAX_LIQUID;
		}
		return 0;
	}

	public LiquidSlot[] getLiquidSlots() {

		return new LiquidSlot[] { new LiquidSlot(LAVA_ID, lavaQty, MAX_LIQUID), new LiquidSlot(WATER_ID, waterQty, MAX_LIQUID) };
	}

	@Override
	public int getNumSides() {

		return NUM_GROUP;
	}

	public int getProgressScaled(int scale) {

		// Example: processTime 75 during a 100-tick stone cycle at scale 24 gives 18.
		return processTime * scale / TIME[lastSelection];
	}

	@Override
	public int getSizeFullInventory() {

		return inventory.length;
	}

	@Override
	public int getSizeInventory() {

		return inventory.length - ITEMS.length;
	}

	@Override
	public int getSizeInventorySide(int side) {

		return 0;
	}

	@Override
	public int getStartInventorySide(int side) {

		return 0;
	}

	public void handleSelectionPacket(PacketUpdate packet) {

		int selection = packet.payload.intPayload[0];
		// Out-of-range selections from a packet are dropped, which keeps the ITEMS, TIME and cost
		// lookups in bounds.
		if (selection < 0 || selection >= ITEMS.length) {
			return;
		}
		currentSelection = (byte) selection;
		// A new choice becomes lastSelection at once only when no cycle is under way. Otherwise
		// updateEntity adopts it when the cycle ends.
		if (processTime == 0) {
			lastSelection = currentSelection;
		}
	}

	@Override
	public boolean openGui(EntityPlayer player) {

		player.openGui(mod_ThermalExpansionFactory.instance, 6, worldObj, xCoord, yCoord, zCoord);
		return true;
	}

	public void processItem() {

		if (canProcess()) {
			if (inventory[0] == null) {
				// Copy so the output stack never aliases the static template, whose stackSize the
				// else branch would otherwise alter.
				inventory[0] = ITEMS[lastSelection].copy();
				lavaQty -= LAVA_USE[lastSelection];
				waterQty -= WATER_USE[lastSelection];
			} else {
				inventory[0].stackSize += ITEMS[lastSelection].stackSize;
				lavaQty -= LAVA_USE[lastSelection];
				waterQty -= WATER_USE[lastSelection];
			}
		}
	}

	@Override
	public void readFromNBT(NBTTagCompound compound) {

		super.readFromNBT(compound);

		processTime = compound.getInteger("procTime");
		lavaQty = compound.getInteger("lavaQty");
		waterQty = compound.getInteger("waterQty");
		currentSelection = compound.getByte("curSel");
		lastSelection = compound.getByte("lastSel");
	}

	public void sendGuiNetworkData(Container container, ICrafting iCrafting) {

		iCrafting.a(container, 0, processTime);
		iCrafting.a(container, 1, lavaQty);
		iCrafting.a(container, 2, waterQty);
		iCrafting.a(container, 3, currentSelection);
		iCrafting.a(container, 4, lastSelection);
	}

	public void setCurrentSelection(int selection) {

		currentSelection = (byte) selection;

		// Sets the choice locally for the GUI and sends it to the server in the payload's first
		// int, which handleSelectionPacket reads back.
		PacketPayload payload = new PacketPayload(1, 0, 0);
		payload.intPayload[0] = selection;
		TE_Proxy.sendToServer(new PacketUpdate(6, xCoord, yCoord, zCoord, payload).getPacket());
	}

	@Override
	public void updateEntity() {

		boolean invUpdate = false;

		// All processing and tank changes happen only on the server.
		if (worldObj.isRemote) {
			return;
		}

		boolean curActive = isActive;

		// Buckets in the output slot are emptied into the tanks
		if (inventory[0] != null) {
			// Each check simulates the fill first, so a bucket is emptied only when its full 1000
			// fits.
			if (inventory[0].itemID == Item.bucketWater.itemID && fill(Orientations.Unknown, 1000, WATER_ID, false) == 1000) {
				fill(Orientations.Unknown, 1000, WATER_ID, true);
				inventory[0] = new ItemStack(Item.bucketEmpty);
			}
			if (inventory[0].itemID == Item.bucketLava.itemID && fill(Orientations.Unknown, 1000, LAVA_ID, false) == 1000) {
				fill(Orientations.Unknown, 1000, LAVA_ID, true);
				inventory[0] = new ItemStack(Item.bucketEmpty);
			}
			// Every 50 world ticks, anything in slot 0 other than an empty bucket is offered out
			// through sendItem.
			if (worldObj.getWorldTime() % 50 == 0) {
				if (inventory[0].itemID != Item.bucketEmpty.itemID) {
					sendItem(1, 0, 2);
				}
			}
		}

		// Processing also needs the world call x at this block's coordinates to return true. When
		// either test fails, progress resets and the pending selection is adopted.
		if (canProcess() && worldObj.x(xCoord, yCoord, zCoord)) {
			processTime++;

			if (processTime >= TIME[lastSelection]) {
				processItem();
				processTime = 0;
				invUpdate = true;
				lastSelection = currentSelection;
			}
			isActive = true;
		} else {
			processTime = 0;
			lastSelection = currentSelection;
			isActive = false;
		}

		if (invUpdate) {
			onInventoryChanged();
		}
		if (curActive != isActive) {
			needsUpdate = true;
		}
		super.updateEntity();
	}

	@Override
	public void writeToNBT(NBTTagCompound compound) {

		super.writeToNBT(compound);

		compound.setInteger("procTime", processTime);
		compound.setInteger("lavaQty", lavaQty);
		compound.setInteger("waterQty", waterQty);
		compound.setByte("curSel", currentSelection);
		compound.setByte("lastSel", lastSelection);
	}

}
