package DorbeRo;

import buildcraft.api.ILiquidContainer;
import buildcraft.energy.Engine;

import ic2.api.IEnergySink;

import unnamed.Item;
import unnamed.ItemStack;
import unnamed.ady;
import unnamed.wm;

/**
 * Base of the electric engines: EU taken from the electric net is kept in ICenergy (up to
 * ICmaxEnergy) and burnt into engine energy by burn(). burnTime counts down the ticks of the current
 * burn, which lasted totalBurnTime ticks when it started.
 */
public abstract class ElectricEngine extends Engine implements IEnergySink, ILiquidContainer {

	public boolean ICaddedToEnergyNet;
	public int ICfuelslot;
	public int ICmaxEnergy;
	public int ICmaxInput;
	public int ICenergy = 0;

	public int burnTime = 0;
	public int totalBurnTime = 0;

	public ElectricEngine(TileEntityElectricEngine tile) {
		super(tile);
	}

	public boolean demandsEnergy() {
		return ICenergy < ICmaxEnergy;
	}

	public int getScaledStorage(int i) {
		return (int) ((float) ICenergy / ICmaxEnergy * i);
	}

	/**
	 * Engines without a coolant tank show none.
	 */
	public int getScaledCoolant(int i) {
		return 0;
	}

	/**
	 * The coolant bucket in slot 0 has been emptied into the tank: it becomes an empty bucket.
	 */
	public void consumeItem() {
		((TileEntityElectricEngine) tile).setInventorySlotContents(0, new ItemStack(Item.bucketEmpty));
	}

	public abstract void getGUINetworkData(int i, int j);

	public abstract void sendGUINetworkData(ContainerElectricEngine containerEngine, wm iCrafting);

	@Override
	public void readFromNBT(ady nbttagcompound) {
		super.readFromNBT(nbttagcompound);
		ICenergy = nbttagcompound.f("ICenergy");
		burnTime = nbttagcompound.f("burnTime");
		totalBurnTime = nbttagcompound.f("totalBurnTime");
	}

	@Override
	public void writeToNBT(ady nbttagcompound) {
		super.writeToNBT(nbttagcompound);
		nbttagcompound.a("ICenergy", ICenergy);
		nbttagcompound.a("burnTime", burnTime);
		nbttagcompound.a("totalBurnTime", totalBurnTime);
	}
}
