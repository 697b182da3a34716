/*
 * Runs a powered machine that smelts one input against a sand flux. Each operation takes one item
 * from each of slots 1 and 2, adds one mineral item to slot 3 and puts the recipe result into
 * slots 4 and 5. On the server, updateEntity draws energy into operationEnergy each tick and calls
 * processItem once 450 has built up, with canProcess gating both steps. Every 50 world ticks,
 * slots 3 to 5 are offered to sendItem. Each face's group in sideConfig picks which slots that
 * face exposes and which texture it shows, and incrSide and decrSide cycle it.
 */
package cofh.thermalexpansion.factory;

import buildcraft.api.PowerFramework;

import cofh.thermalexpansion.core.RecipeManager;
import cofh.thermalexpansion.core.TE_DefaultProps;
import cofh.thermalexpansion.core.TE_Proxy;
import cofh.thermalexpansion.core.Utils;

import forge.ISidedInventory;

import unnamed.Block;
import unnamed.EntityPlayer;
import unnamed.ItemStack;
import unnamed.aan;
import unnamed.ThermalExpansionCore;
import unnamed.mod_ThermalExpansionFactory;

public final class TileSmelter extends TileFactoryPowered implements ISidedInventory
{

	/**
	 * Side groups index the tables below. Group n starts at slot START_GROUP[n] and spans
	 * SIZE_GROUP[n] slots: group 1 is slots 1-2, group 2 is slot 3, group 3 is slots 4-5 and group
	 * 4 is slots 3-5. Group 0 has no slots.
	 */
	static byte NUM_GROUP = 5;
	static byte[] START_GROUP = { 0, 1, 3, 4, 3 };
	static byte[] SIZE_GROUP = { 0, 2, 1, 2, 3 };
	static byte[] SIDE_TEX = { 0, 1, 2, 3, 4 };
	/**
	 * Only group 1 reports a nonzero size from getSizeInventorySide, although every group still
	 * gives a start index.
	 */
	static boolean[] INPUT_GROUP = { false, true, false, false, false };

	// TileEntity Textures States
	static byte TEX_OFFSET = 3;

	// TileEntity Energy Setup, Rate and Storage
	static int ENERGY_PER_OPERATION = 450;
	static int MAX_ENERGY = ENERGY_PER_OPERATION * 64;
	static int MAX_INTENSITY_ENERGY = MAX_ENERGY * 75 / 100;
	static int MAX_TICK_ENERGY = ENERGY_PER_OPERATION / 50;
	/**
	 * With 450 per operation, storage is 28800 and the intensity cap is 21600 (75%). At most 9 is
	 * drawn per tick, and each 2700 stored raises the per-tick draw by one, so the draw reaches 9
	 * at 21600.
	 */
	static int ENERGY_RAMP = MAX_INTENSITY_ENERGY / (MAX_TICK_ENERGY - 1);
	static int FLUX_TIME = ENERGY_PER_OPERATION * 1;

	/**
	 * Inputs are matched against this by item ID, so the flux is whichever input stack carries the
	 * sand block's ID.
	 */
	static int FLUX = Block.sand.blockID;

	public TileSmelter()
	{
		// Bottom is group 0, top is group 2 and the other four sides are group 3, following the
		// side order getBlockTexture reads.
		sideConfig = new byte[] { 0, 2, 3, 3, 3, 3 };
		inventory = new ItemStack[6];

		powerProvider = PowerFramework.currentFramework.createPowerProvider();
		powerProvider.configure(0, 1, 20 * MAX_TICK_ENERGY, 1, MAX_ENERGY);
		powerProvider.configurePowerPerdition(0, 1000);
	}

	public boolean canProcess()
	{
		// Smelting Conditions, used to determine when to smelt items
		aan primaryItem = null;

		// Slot 1 is checked for flux first, so when both inputs are sand the result is looked up
		// for slot 2.
		if (inventory[1] != null && inventory[1].itemID == FLUX)
			primaryItem = RecipeManager.masterList.getSmeltingResult(inventory[2]);
		else if (inventory[2] != null && inventory[2].itemID == FLUX)
			primaryItem = RecipeManager.masterList.getSmeltingResult(inventory[1]);

		if (primaryItem == null)
			return false;

		// Slot 3 gains exactly one item per operation, so it only needs room for one more.
		if (inventory[3] != null && inventory[3].stackSize + 1 > getInventoryStackLimit())
			return false;

		// If either output slot is empty, no size check is made, because processItem places the
		// result there or splits it into slot 5.
		if (inventory[4] != null && inventory[5] != null)
		{
			if (!inventory[4].isItemEqual(primaryItem) && !inventory[5].isItemEqual(primaryItem))
			{
				return false;
			}
			else if (!inventory[4].isItemEqual(primaryItem))
			{
				int result = inventory[5].stackSize + primaryItem.stackSize;
				return result <= getInventoryStackLimit() && result <= primaryItem.getMaxStackSize();
			}
			else if (!inventory[5].isItemEqual(primaryItem))
			{
				int result = inventory[4].stackSize + primaryItem.stackSize;
				return result <= getInventoryStackLimit() && result <= primaryItem.getMaxStackSize();
			}
			else
			{
				// Both outputs match, so their combined room is checked. For example, 60 and 64
				// held plus a result of 2 gives 126, which is allowed against twice a cap of 64.
				int result = inventory[4].stackSize + inventory[5].stackSize + primaryItem.stackSize;
				return result <= getInventoryStackLimit() * 2 && result <= primaryItem.getMaxStackSize() * 2;
			}
		}
		return true;
	}

	@Override
	public boolean decrSide(int side)
	{
		if (side == facing)
			return false;

		// Adding NUM_GROUP - 1 and taking the remainder steps back one group with wraparound, so
		// group 0 becomes 4.
		sideConfig[side] += NUM_GROUP - 1;
		sideConfig[side] %= NUM_GROUP;

		needsUpdate = true;

		TE_Proxy.sendToServer(getBaseConfigPacket());
		return true;
	}

	@Override
	public int getBlockTexture(int side)
	{
		if (side == 0)
			return SIDE_TEX[sideConfig[0]];

		if (side == 1)
			return SIDE_TEX[sideConfig[1]] + 16;

		if (side != facing)
			return SIDE_TEX[sideConfig[side]] + 32;

		// Only the facing side shows the machine face, using the variant 16 past the idle one
		// while isActive.
		return isActive ? TE_DefaultProps.factoryTexID + TEX_OFFSET + 16 : TE_DefaultProps.factoryTexID + TEX_OFFSET;
	}

	public int getIntensityScaled(int scale)
	{
		// The gauge is full from 21600 up and returns -1 when empty. In between it is
		// proportional: 10800 stored on a scale of 100 gives 50.
		if (powerProvider.energyStored >= MAX_INTENSITY_ENERGY)
			return scale;

		if (powerProvider.energyStored == 0)
			return -1;

		return powerProvider.energyStored * scale / MAX_INTENSITY_ENERGY;
	}

	@Override
	public String getInvName()
	{
		return "Induction Smelter";
	}

	@Override
	public int getLightValue()
	{
		return isActive ? 15 : 0;
	}

	@Override
	public int getNumSides()
	{
		return NUM_GROUP;
	}

	public int getProgressScaled(int scale)
	{
		// Progress is operationEnergy out of 450, so 225 on a scale of 24 gives 12.
		return operationEnergy * scale / ENERGY_PER_OPERATION;
	}

	@Override
	public int getSizeInventorySide(int side)
	{
		if (INPUT_GROUP[sideConfig[side]])
		{
			return SIZE_GROUP[sideConfig[side]];
		}
		return 0;
	}

	@Override
	public int getStartInventorySide(int side)
	{
		return START_GROUP[sideConfig[side]];
	}

	@Override
	public boolean incrSide(int side)
	{
		if (side == facing)
			return false;

		// Steps forward one group, wrapping 4 back to 0.
		sideConfig[side]++;
		sideConfig[side] %= NUM_GROUP;

		needsUpdate = true;

		TE_Proxy.sendToServer(getBaseConfigPacket());
		return true;
	}

	@Override
	public boolean openGui(EntityPlayer player)
	{
		player.openGui(mod_ThermalExpansionFactory.instance, 3, worldObj, xCoord, yCoord, zCoord);
		return true;
	}

	public void processItem()
	{

		if (canProcess())
		{
			aan primaryItem = null;

			// The result is looked up in the same slot order as canProcess, so both methods pick
			// the same input as the one to smelt.
			if (inventory[1].itemID == FLUX)
				primaryItem = RecipeManager.masterList.getSmeltingResult(inventory[2]);
			else if (inventory[2].itemID == FLUX)
				primaryItem = RecipeManager.masterList.getSmeltingResult(inventory[1]);

			if (inventory[3] == null)
			{
				inventory[3] = new ItemStack(ThermalExpansionCore.mineralItem, 1, 3);
			}
			else
			{
				inventory[3].stackSize++;
			}

			if (inventory[4] == null)
			{
				inventory[4] = primaryItem.copy();
			}
			else if (inventory[4].isItemEqual(primaryItem))
			{
				int result = inventory[4].stackSize + primaryItem.stackSize;
				if (result <= getInventoryStackLimit())
				{
					if (result <= primaryItem.getMaxStackSize())
					{
						inventory[4].stackSize += primaryItem.stackSize;
					}
					else
					{
						// Slot 4 is topped up to the item's max stack size and the rest goes to
						// slot 5. For example, 63 held with max 64 and a result of 2 leaves 64 in
						// slot 4 and puts 1 in slot 5.
						int firstStack = primaryItem.getMaxStackSize() - inventory[4].stackSize;
						inventory[4].stackSize += firstStack;
						if (inventory[5] == null)
						{
							inventory[5] = primaryItem.copy();
							inventory[5].stackSize = primaryItem.stackSize - firstStack;
						}
						else
						{
							inventory[5].stackSize += primaryItem.stackSize - firstStack;
						}
					}
				}
				else
				{
					// Same split, but bounded by the inventory stack limit when that is the
					// tighter bound.
					int firstStack = getInventoryStackLimit() - inventory[4].stackSize;
					inventory[4].stackSize += firstStack;
					if (inventory[5] == null)
					{
						inventory[5] = primaryItem.copy();
						inventory[5].stackSize = primaryItem.stackSize - firstStack;
					}
					else
					{
						inventory[5].stackSize += primaryItem.stackSize - firstStack;
					}
				}
			}
			else
			{
				// Slot 4 holds a different item, so the whole result goes to slot 5, which
				// canProcess required to be empty or matching.
				if (inventory[5] == null)
				{
					inventory[5] = primaryItem.copy();
				}
				else
				{
					inventory[5].stackSize += primaryItem.stackSize;
				}
			}

			// Each operation consumes one item from each input, and a slot that reaches zero is
			// cleared.
			inventory[1].stackSize--;
			if (inventory[1].stackSize <= 0)
			{
				inventory[1] = null;
			}
			inventory[2].stackSize--;
			if (inventory[2].stackSize <= 0)
			{
				inventory[2] = null;
			}

			if (inventory[3] != null && inventory[3].stackSize > inventory[3].getMaxStackSize())
				inventory[3].stackSize = inventory[3].getMaxStackSize();

			if (inventory[4] != null && inventory[4].stackSize > inventory[4].getMaxStackSize())
				inventory[4].stackSize = inventory[4].getMaxStackSize();

			if (inventory[5] != null && inventory[5].stackSize > inventory[5].getMaxStackSize())
				inventory[5].stackSize = inventory[5].getMaxStackSize();
		}

	}

	@Override
	public void setFacing(int side)
	{
		facing = (byte) side;

		// The facing side gets group 0 and the opposite and left sides become input group 1; the
		// other sides keep their groups.
		sideConfig[side] = 0;
		sideConfig[Utils.SIDE_OPPOSITE[side]] = 1;
		sideConfig[Utils.SIDE_LEFT[side]] = 1;
	}

	@Override
	public void updateEntity()
	{
		if (worldObj.isRemote)
			return;

		boolean curActive = isActive;
		boolean invUpdate = false;

		// Slot 3 and up to two items from slots 4/5 are offered. The first argument is 4 when some
		// side is in group 4; otherwise it is 2 for slot 3 and 3 for slots 4-5, matching the group
		// tables. A second item is tried only when the first send from slot 4 succeeds, and a
		// failed send from slot 4 falls back to slot 5.
		if (worldObj.getWorldTime() % 50 == 0)
		{
			if (hasSide(4))
			{
				sendItem(4, 3, 1);
				if (!sendItem(4, 4, 1))
				{
					sendItem(4, 5, 1);
				}
				else
				{
					if (!sendItem(4, 4, 1))
					{
						sendItem(4, 5, 1);
					}
				}
			}
			else
			{
				sendItem(2, 3, 1);
				if (!sendItem(3, 4, 1))
				{
					sendItem(3, 5, 1);
				}
				else
				{
					if (!sendItem(3, 4, 1))
					{
						sendItem(3, 5, 1);
					}
				}
			}
		}
		if (canProcess() && powerProvider.energyStored >= 0)
		{
			// The draw ramps with stored energy: 5400 stored gives 1 + 2 = 3 per tick, and from
			// 21600 up the draw is capped at 9.
			int energyToUse = 1 + powerProvider.energyStored / ENERGY_RAMP;

			if (energyToUse > MAX_TICK_ENERGY)
				energyToUse = MAX_TICK_ENERGY;

			float energy = powerProvider.useEnergy(energyToUse, energyToUse, true);

			if (energy > 0)
			{

				operationEnergy += (int) energy;

				// At 450 an item is processed. Leftover energy carries over only if another
				// operation can start, so 448 + 9 = 457 keeps 7.
				if (operationEnergy >= ENERGY_PER_OPERATION)
				{
					processItem();
					if (canProcess())
					{
						operationEnergy %= ENERGY_PER_OPERATION;
					}
					else
					{
						operationEnergy = 0;
					}
					invUpdate = true;
				}
				powerProvider.timeTracker.markTime(worldObj);
				isActive = true;
			}
			else
			{
				// When nothing is drawn, isActive stays on until markTimeIfDelay with a delay of
				// 200 returns true.
				if (powerProvider.timeTracker.markTimeIfDelay(worldObj, 200))
					isActive = false;
			}
		}
		else
		{
			// Without a recipe or output room, partial progress is discarded.
			operationEnergy = 0;
			isActive = false;
		}
		if (invUpdate)
		{
			onInventoryChanged();
		}
		if (curActive != isActive)
		{
			// isActive also sets getLightValue to 15 and selects the facing texture.
			needsUpdate = true;
		}

		super.updateEntity();
	}
}
