/*
 * Keeps a single-liquid tank for the generator. fill accepts only two BuildCraft liquid ids, and
 * only the one already held while any remains. empty drains regardless of id, and both report the
 * amount even when told not to act.
 */
package DorbeRo;

import buildcraft.api.ILiquidContainer;
import buildcraft.api.Orientations;

import ic2.common.TileEntityBlock;

import unnamed.BuildCraftEnergy;
import unnamed.NBTTagCompound;

/**
 * Tile of the petrochemical generator: a tank of MAX_LIQUID that holds oil or fuel, one liquid at
 * a time.
 */
public class TileEntityPetrochemicalGenerator extends TileEntityBlock implements ILiquidContainer {

	/**
	 * Static and not final: one assignment changes the capacity of every tile.
	 */
	public static int MAX_LIQUID = 10000;

	int liquidQty = 0;
	int liquidId = 0;

	public int fill(Orientations from, int quantity, int id, boolean doFill) {
		if (id != BuildCraftEnergy.oilStill.bO && id != BuildCraftEnergy.fuel.bQ)
			return 0;

		if (liquidQty > 0 && liquidId != id)
			return 0;

		// With 9000 held, an offer of 5000 takes 1000.
		int res = Math.min(quantity, MAX_LIQUID - liquidQty);
		if (doFill) {
			liquidQty += res;
			liquidId = id;
		}
		return res;
	}

	public int empty(int quantityMax, boolean doEmpty) {
		int res = Math.min(quantityMax, liquidQty);
		// liquidId stays after draining to 0, but fill then accepts either liquid.
		if (doEmpty)
			liquidQty -= res;
		return res;
	}

	public int getLiquidQuantity() {
		return liquidQty;
	}

	public int getCapacity() {
		return MAX_LIQUID;
	}

	public int getLiquidId() {
		return liquidId;
	}

	@Override
	public void readFromNBT(NBTTagCompound nbt) {
		super.readFromNBT(nbt);
		liquidQty = nbt.getInteger("liquidQty");
		liquidId = nbt.getInteger("liquidId");
	}

	@Override
	public void writeToNBT(NBTTagCompound nbt) {
		super.writeToNBT(nbt);
		nbt.setInteger("liquidQty", liquidQty);
		nbt.setInteger("liquidId", liquidId);
	}
}
