/*
 * Runs a powered machine that cuts the item in slot 1 into a primary result for slots 3 and 4 and
 * an optional secondary result for slot 2, using recipes from RecipeManager.masterList. Each
 * server tick draws between 1 and 6 energy from the power provider into operationEnergy, drawing
 * more when more is stored. Every 300 energy completes one cut through processItem, which runs
 * canProcess again. Each side belongs to one of five groups, whose START_GROUP and SIZE_GROUP
 * entries give its slot range. Every 50 ticks the output groups push items out.
 */
package cofh.thermalexpansion.factory;

import buildcraft.api.PowerFramework;

import cofh.thermalexpansion.core.RecipeManager;
import cofh.thermalexpansion.core.TE_DefaultProps;
import cofh.thermalexpansion.core.TE_Proxy;
import cofh.thermalexpansion.core.Utils;

import forge.ISidedInventory;

import unnamed.EntityPlayer;
import unnamed.ItemStack;
import unnamed.aan;
import unnamed.mod_ThermalExpansionFactory;

public final class TileSawmill extends TileFactoryPowered implements ISidedInventory {

	static byte NUM_GROUP = 5;
	/**
	 * Group g covers slots START_GROUP[g] to START_GROUP[g] + SIZE_GROUP[g] - 1. Group 1 is input
	 * slot 1, group 2 is secondary slot 2, group 3 is primary slots 3 and 4, and group 4 covers
	 * all three output slots.
	 */
	static byte[] START_GROUP = { 0, 1, 2, 3, 2 };
	static byte[] SIZE_GROUP = { 0, 1, 1, 2, 3 };
	static byte[] SIDE_TEX = { 0, 1, 2, 3, 4 };
	/**
	 * Only group 1 reports a nonzero size from getSizeInventorySide.
	 */
	static boolean[] INPUT_GROUP = { false, true, false, false, false };
	static byte TEX_OFFSET = 2;

	static int ENERGY_PER_OPERATION = 300;
	static int MAX_ENERGY = ENERGY_PER_OPERATION * 64;
	static int MAX_INTENSITY_ENERGY = MAX_ENERGY * 75 / 100;
	static int MAX_TICK_ENERGY = ENERGY_PER_OPERATION / 50;
	/**
	 * With these values MAX_ENERGY is 19200, MAX_INTENSITY_ENERGY is 14400, MAX_TICK_ENERGY is 6
	 * and ENERGY_RAMP is 14400 / 5 = 2880. The per-tick draw therefore rises by one for each 2880
	 * stored and reaches 6 at 14400.
	 */
	static int ENERGY_RAMP = MAX_INTENSITY_ENERGY / (MAX_TICK_ENERGY - 1);

	public TileSawmill() {

		sideConfig = new byte[] { 0, 2, 3, 3, 3, 3 };
		inventory = new ItemStack[5];
		powerProvider = PowerFramework.currentFramework.createPowerProvider();
		powerProvider.configure(0, 1, 20 * MAX_TICK_ENERGY, 1, MAX_ENERGY);
		powerProvider.configurePowerPerdition(0, 1000);
	}

	public boolean canProcess() {

		if (inventory[1] == null) {
			return false;
		}

		aan primaryItem = RecipeManager.masterList.getPrimaryCuttingResult(inventory[1]);
		aan secondaryItem = RecipeManager.masterList.getSecondaryCuttingResult(inventory[1]);

		if (primaryItem == null) {
			return false;
		}

		// An empty secondary slot always passes; an occupied one must hold the same item, with
		// room for one more yield.
		if (secondaryItem != null && inventory[2] != null) {
			if (!inventory[2].isItemEqual(secondaryItem)) {
				return false;
			}
			if (inventory[2].stackSize + secondaryItem.stackSize > getInventoryStackLimit()) {
				return false;
			}
		}

		// If slot 3 or slot 4 is empty, the primary yield is accepted. With both occupied, only
		// slots that already hold the primary item count as room, and when both match, their
		// combined size is compared with twice the limits. Example: slot 3 holds 60 of the result
		// and slot 4 holds something else; a yield of 6 gives 66, which must not exceed the stack
		// limit or the item's max stack size.
		if (inventory[3] != null && inventory[4] != null) {
			if (!inventory[3].isItemEqual(primaryItem) && !inventory[4].isItemEqual(primaryItem)) {
				return false;
			}
			if (!inventory[3].isItemEqual(primaryItem)) {
				int result = inventory[4].stackSize + primaryItem.stackSize;
				return result <= getInventoryStackLimit() && result <= primaryItem.getMaxStackSize();
			} else if (!inventory[4].isItemEqual(primaryItem)) {
				int result = inventory[3].stackSize + primaryItem.stackSize;
				return result <= getInventoryStackLimit() && result <= primaryItem.getMaxStackSize();
			} else {
				int result = inventory[3].stackSize + inventory[4].stackSize + primaryItem.stackSize;
				return result <= getInventoryStackLimit() * 2 && result <= primaryItem.getMaxStackSize() * 2;
			}
		}
		return true;
	}

	@Override
	public boolean decrSide(int side) {

		if (side == facing) {
			return false;
		}
		// Adding NUM_GROUP - 1 before the modulo steps back one group without going negative, so
		// group 0 becomes 4.
		sideConfig[side] += NUM_GROUP - 1;
		sideConfig[side] %= NUM_GROUP;

		needsUpdate = true;
		TE_Proxy.sendToServer(getBaseConfigPacket());
		return true;
	}

	@Override
	public int getBlockTexture(int side) {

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

	public int getIntensityScaled(int scale) {

		// Returns the full scale from 14400 stored upward and -1 when empty. 7200 stored at scale
		// 20 gives 10.
		if (powerProvider.energyStored >= MAX_INTENSITY_ENERGY) {
			return scale;
		} else if (powerProvider.energyStored == 0) {
			return -1;
		}
		return powerProvider.energyStored * scale / MAX_INTENSITY_ENERGY;
	}

	@Override
	public String getInvName() {

		return "Sawmill";
	}

	@Override
	public int getLightValue() {

		return isActive ? 7 : 0;
	}

	@Override
	public int getNumSides() {

		return NUM_GROUP;
	}

	public int getProgressScaled(int scale) {

		// Between ticks operationEnergy stays below one operation's 300, so 150 at scale 24 reads
		// 12.
		return operationEnergy * scale / ENERGY_PER_OPERATION;
	}

	@Override
	public int getSizeInventorySide(int side) {

		if (INPUT_GROUP[sideConfig[side]]) {
			return SIZE_GROUP[sideConfig[side]];
		} else {
			return 0;
		}
	}

	@Override
	public int getStartInventorySide(int side) {

		return START_GROUP[sideConfig[side]];
	}

	@Override
	public boolean incrSide(int side) {

		if (side == facing) {
			return false;
		}
		// Wraps from group 4 back to 0; the front side is never reassigned.
		sideConfig[side]++;
		sideConfig[side] %= NUM_GROUP;

		needsUpdate = true;

		TE_Proxy.sendToServer(getBaseConfigPacket());
		return true;
	}

	@Override
	public boolean openGui(EntityPlayer player) {

		player.openGui(mod_ThermalExpansionFactory.instance, 2, worldObj, xCoord, yCoord, zCoord);
		return true;
	}

	public void processItem() {

		if (canProcess()) {

			aan primaryItem = RecipeManager.masterList.getPrimaryCuttingResult(inventory[1]);
			aan secondaryItem = RecipeManager.masterList.getSecondaryCuttingResult(inventory[1]);

			// The primary yield goes to slot 3 when it is empty or matching, and any amount past
			// the stack limit or max stack size spills into slot 4. A non-matching slot 3 sends
			// the whole yield to slot 4. Example: slot 3 holds 62, the yield is 6, the max stack
			// is 64 and the limit is at least 68, so firstStack is 2, slot 3 ends at 64 and slot 4
			// gets 4.
			if (inventory[3] == null) {
				inventory[3] = primaryItem.copy();
			} else if (inventory[3].isItemEqual(primaryItem)) {
				int result = inventory[3].stackSize + primaryItem.stackSize;
				if (result <= getInventoryStackLimit()) {
					if (result <= primaryItem.getMaxStackSize()) {
						inventory[3].stackSize += primaryItem.stackSize;
					} else {
						int firstStack = primaryItem.getMaxStackSize() - inventory[3].stackSize;
						inventory[3].stackSize += firstStack;
						if (inventory[4] == null) {
							inventory[4] = primaryItem.copy();
							inventory[4].stackSize = primaryItem.stackSize - firstStack;
						} else {
							inventory[4].stackSize += primaryItem.stackSize - firstStack;
						}
					}
				} else {
					int firstStack = getInventoryStackLimit() - inventory[3].stackSize;
					inventory[3].stackSize += firstStack;
					if (inventory[4] == null) {
						inventory[4] = primaryItem.copy();
						inventory[4].stackSize = primaryItem.stackSize - firstStack;
					} else {
						inventory[4].stackSize += primaryItem.stackSize - firstStack;
					}
				}
			} else {
				if (inventory[4] == null) {
					inventory[4] = primaryItem.copy();
				} else {
					inventory[4].stackSize += primaryItem.stackSize;
				}
			}
			// The secondary yield is added only when slot 2 is empty or holds the same item.
			if (secondaryItem != null) {
				if (inventory[2] == null) {
					inventory[2] = secondaryItem.copy();
				} else if (inventory[2].isItemEqual(secondaryItem)) {
					inventory[2].stackSize += secondaryItem.stackSize;
				}
			}
			inventory[1].stackSize--;
			if (inventory[1].stackSize <= 0) {
				inventory[1] = null;
			}
			// These clamps cap each output slot at its item's max stack size and discard any
			// excess.
			if (inventory[2] != null && inventory[2].stackSize > inventory[2].getMaxStackSize()) {
				inventory[2].stackSize = inventory[2].getMaxStackSize();
			}
			if (inventory[3] != null && inventory[3].stackSize > inventory[3].getMaxStackSize()) {
				inventory[3].stackSize = inventory[3].getMaxStackSize();
			}
			if (inventory[4] != null && inventory[4].stackSize > inventory[4].getMaxStackSize()) {
				inventory[4].stackSize = inventory[4].getMaxStackSize();
			}
		}
	}

	@Override
	public void setFacing(int side) {

		facing = (byte) side;

		// The front gets group 0. The sides given by Utils.SIDE_OPPOSITE and SIDE_LEFT get input
		// group 1.
		sideConfig[side] = 0;
		sideConfig[Utils.SIDE_OPPOSITE[side]] = 1;
		sideConfig[Utils.SIDE_LEFT[side]] = 1;
	}

	@Override
	public void updateEntity() {

		boolean invUpdate = false;

		if (worldObj.isRemote) {
			return;
		}

		boolean curActive = isActive;

		// Every 50 world ticks the outputs are pushed: through group 4 sides when hasSide(4) is
		// true, otherwise slot 2 through group 2 and slots 3 and 4 through group 3. A successful
		// send from slot 3 earns it a second try, and slot 4 is sent whenever a slot 3 attempt
		// returns false.
		if (worldObj.getWorldTime() % 50 == 0) {
			if (hasSide(4)) {
				sendItem(4, 2, 4);
				if (!sendItem(4, 3, 4)) {
					sendItem(4, 4, 4);
				} else {
					if (!sendItem(4, 3, 4)) {
						sendItem(4, 4, 4);
					}
				}
			} else {
				sendItem(2, 2, 4);
				if (!sendItem(3, 3, 4)) {
					sendItem(3, 4, 4);
				} else {
					if (!sendItem(3, 3, 4)) {
						sendItem(3, 4, 4);
					}
				}
			}
		}

		if (canProcess() && powerProvider.energyStored >= 0) {

			// Example: 5760 stored gives 1 + 2 = 3 energy this tick. From 14400 upward the cap of
			// 6 applies, so one operation then takes 50 ticks.
			int energyToUse = 1 + powerProvider.energyStored / ENERGY_RAMP;
			if (energyToUse > MAX_TICK_ENERGY) {
				energyToUse = MAX_TICK_ENERGY;
			}

			float energy = powerProvider.useEnergy(energyToUse, energyToUse, true);
			if (energy > 0) {
				operationEnergy += (int) energy;
				if (operationEnergy >= ENERGY_PER_OPERATION) {
					processItem();
					// Energy left over past 300 carries into the next operation only while another
					// operation can run; otherwise progress restarts at zero.
					if (canProcess()) {
						operationEnergy %= ENERGY_PER_OPERATION;
					} else {
						operationEnergy = 0;
					}
					invUpdate = true;
				}
				powerProvider.timeTracker.markTime(worldObj);
				isActive = true;
			} else if (powerProvider.timeTracker.markTimeIfDelay(worldObj, 200L)) {
				isActive = false;
			}
		} else {
			operationEnergy = 0;
			isActive = false;
		}
		if (invUpdate) {
			onInventoryChanged();
		}
		// needsUpdate is raised only when the active state changes, since getBlockTexture and
		// getLightValue both depend on it.
		if (curActive != isActive) {
			needsUpdate = true;
		}
		super.updateEntity();
	}

}
