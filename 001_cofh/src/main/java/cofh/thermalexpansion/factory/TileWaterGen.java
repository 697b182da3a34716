/*
 * Collects water into an internal tank of up to 10000 and hands it out. On the server,
 * updateEntity first pushes water to neighbouring liquid containers on configured sides. It then
 * turns an empty bucket in slot 0 into a water bucket, recounts still water on the four horizontal
 * neighbours and adds water when canProcess allows. fill accepts nothing, so water only leaves
 * through that push, the bucket or empty. processTime and waterQty are saved to NBT, and along
 * with the source count they are synced to the GUI by id.
 */
package cofh.thermalexpansion.factory;

import buildcraft.api.ILiquidContainer;
import buildcraft.api.LiquidSlot;
import buildcraft.api.Orientations;
import buildcraft.api.Position;

import cofh.thermalexpansion.core.TE_DefaultProps;
import cofh.thermalexpansion.core.TileReconfigInventory;

import forge.ISidedInventory;

import unnamed.Block;
import unnamed.Container;
import unnamed.EntityPlayer;
import unnamed.ICrafting;
import unnamed.Item;
import unnamed.ItemStack;
import unnamed.NBTTagCompound;
import unnamed.TileEntity;
import unnamed.mod_ThermalExpansionFactory;

public final class TileWaterGen extends TileReconfigInventory implements ISidedInventory, ILiquidContainer
{

	/**
	 * Group 0 sides stay closed; neighbours on group 1 sides receive pushed water in updateEntity.
	 */
	static byte NUM_GROUP = 2;
	static byte[] SIDE_TEX = { 0, 7 };

	// TileEntity Textures States
	static byte TEX_OFFSET = 7;


	static int MAX_LIQUID = 10000;
	static int MAX_SOURCES = 4;
	static int WATER_ID = Block.waterStill.blockID;

	int processTime = 0;
	int waterQty = 0;
	int numAdjacentSources = 0;

	public TileWaterGen()
	{
		// Only the top side starts in group 1.
		sideConfig = new byte[] { 0, 1, 0, 0, 0, 0 };
		inventory = new ItemStack[1];
	}

	public boolean canProcess()
	{
		// With fewer than two adjacent sources the block needs sky access, and it never works in a
		// hell world.
		if (numAdjacentSources < 2 && !worldObj.canBlockSeeTheSky(xCoord, yCoord, zCoord))
			return false;
		if (worldObj.worldProvider.isHellWorld)
			return false;
		if (waterQty < MAX_LIQUID)
			return true;
		return false;
	}

	@Override
	public int empty(int quantityMax, boolean doEmpty)
	{
		int res = 0;
		// Returns min(quantityMax, stored) and removes it when doEmpty is set. For example, 30
		// stored with 50 asked returns 30 and leaves 0.
		if (waterQty - quantityMax >= 0)
		{
			res = quantityMax;
		}
		else
		{
			res = waterQty;
		}
		if (doEmpty)
		{
			waterQty -= res;
		}

		return res;
	}

	@Override
	public int fill(Orientations from, int quantity, int id, boolean doFill)
	{
		return 0;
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

		return isActive ? TE_DefaultProps.factoryTexID + TEX_OFFSET + 16 : TE_DefaultProps.factoryTexID + TEX_OFFSET;
	}

	public void getGuiNetworkData(int id, int value)
	{
		// Ids 0 to 2 match the order in which sendGuiNetworkData sends the values.
		switch (id)
		{
		case 0:
			processTime = value;
		break;
		case 1:
			waterQty = value;
		break;
		case 2:
			numAdjacentSources = value;
		break;
		}
	}

	public int getIntensityScaled(int scale)
	{
		if (numAdjacentSources > 1)
			return numAdjacentSources * scale / MAX_SOURCES;
		if (canProcess())
			return scale / MAX_SOURCES;
		return 0;
	}

	@Override
	public String getInvName()
	{
		return "Aqueous Accumulator";
	}

	@Override
	public int getLightValue()
	{
		return isActive ? 7 : 0;
	}

	@Override
	public int getLiquidId()
	{
		return WATER_ID;
	}

	@Override
	public int getLiquidQuantity()
	{
		return 0;
	}

	public int getLiquidScaled(int id, int scale)
	{
		if (id == WATER_ID)
		{
			return waterQty * scale / MAX_LIQUID;
		}
		else
		{
			return 0;
		}
	}

	public LiquidSlot[] getLiquidSlots()
	{
		return new LiquidSlot[] { new LiquidSlot(WATER_ID, waterQty, MAX_LIQUID) };
	}

	@Override
	public int getNumSides()
	{
		return NUM_GROUP;
	}

	public int getProgressScaled(int scale)
	{
		// processTime wraps at 1000, so this shows progress toward the next 1000 collected.
		return processTime * scale / 1000;
	}

	@Override
	public int getSizeInventory()
	{
		return 0;
	}

	@Override
	public int getSizeInventorySide(int side)
	{
		return 0;
	}

	@Override
	public int getStartInventorySide(int side)
	{
		return 0;
	}

	@Override
	public boolean openGui(EntityPlayer player)
	{
		player.openGui(mod_ThermalExpansionFactory.instance, 7, worldObj, xCoord, yCoord, zCoord);
		return true;
	}

	@Override
	public void readFromNBT(NBTTagCompound compound)
	{
		super.readFromNBT(compound);
		// numAdjacentSources is not saved because updateEntity recounts it every tick.
		processTime = compound.getInteger("procTime");
		waterQty = compound.getInteger("waterQty");
	}

	public void sendGuiNetworkData(Container container, ICrafting crafter)
	{
		crafter.updateCraftingInventoryInfo(container, 0, processTime);
		crafter.updateCraftingInventoryInfo(container, 1, waterQty);
		crafter.updateCraftingInventoryInfo(container, 2, numAdjacentSources);
	}

	@Override
	public void updateEntity()
	{
		if (this.worldObj.isRemote)
			return;

		boolean invUpdate = false;

		boolean curActive = isActive;

		if (waterQty >= 20)
		{
			// Each qualifying neighbour is offered 20 per tick, and fill's return value is
			// subtracted as the amount taken. The loop stops once less than 20 remains.
			for (int side = 0; side < 6; side++)
			{
				Position p = new Position(xCoord, yCoord, zCoord, Orientations.values()[side]);
				p.moveForwards(1.0D);
				TileEntity tile = this.worldObj.getBlockTileEntity((int) p.x, (int) p.y, (int) p.z);

				if ((tile instanceof ILiquidContainer) && sideConfig[side] > 0)
				{
					waterQty -= ((ILiquidContainer) tile).fill(p.orientation.reverse(), 20, WATER_ID, true);
					if (waterQty < 20)
						break;
				}
			}
		}

		// A water bucket costs 1000 and replaces the empty one, after which sendItem is called for
		// slot 0.
		if (inventory[0] != null && inventory[0].itemID == Item.bucketEmpty.shiftedIndex && waterQty >= 1000)
		{
			waterQty -= 1000;
			inventory[0] = new ItemStack(Item.bucketWater);
			sendItem(1, 0, 1);
			invUpdate = true;
		}

		// Only the four horizontal neighbours are counted, so the count never exceeds MAX_SOURCES.
		numAdjacentSources = 0;

		if (this.worldObj.getBlockId(xCoord - 1, yCoord, zCoord) == WATER_ID)
			numAdjacentSources++;

		if (this.worldObj.getBlockId(xCoord + 1, yCoord, zCoord) == WATER_ID)
			numAdjacentSources++;

		if (this.worldObj.getBlockId(xCoord, yCoord, zCoord - 1) == WATER_ID)
			numAdjacentSources++;

		if (this.worldObj.getBlockId(xCoord, yCoord, zCoord + 1) == WATER_ID)
			numAdjacentSources++;

		if (canProcess())
		{
			isActive = true;

			if (numAdjacentSources >= 2)
			{
				// Two or more sources add 50 each, capped by free room, so 3 sources with 9900
				// stored add 100 rather than 150. Otherwise one unit is added per tick.
				int waterToAdd = Math.min(50 * numAdjacentSources, MAX_LIQUID - waterQty);
				waterQty += waterToAdd;
				processTime += waterToAdd;
			}
			else
			{
				waterQty++;
				processTime++;
			}
			processTime %= 1000;
		}
		else
		{
			isActive = false;
		}

		if (invUpdate)
		{
			onInventoryChanged();
		}
		// isActive also drives getLightValue (7) and the facing texture.
		if (curActive != isActive)
		{
			needsUpdate = true;
		}

		super.updateEntity();
	}

	@Override
	public void writeToNBT(NBTTagCompound compound)
	{
		super.writeToNBT(compound);
		compound.setInteger("procTime", this.processTime);
		compound.setInteger("waterQty", this.waterQty);
	}
}
