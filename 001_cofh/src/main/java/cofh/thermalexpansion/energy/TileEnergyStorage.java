/*
 * Stores BuildCraft power in a PowerProvider whose limits come from a level index of 0 to 2, and
 * each n_ call pushes power into the one receptor in front of the facing side. The constructor
 * sizes the provider from two parallel tables. Saving and loading keep both the provider and the
 * level. Every side except the facing one cycles between two states: state 0 refuses pipes and
 * shows a fixed texture, and the other state accepts pipes and shows how full the storage is. That
 * fill fraction also sets the light value.
 */
package cofh.thermalexpansion.energy;

import buildcraft.api.IPowerReceptor;
import buildcraft.api.Orientations;
import buildcraft.api.Position;
import buildcraft.api.PowerFramework;
import buildcraft.api.PowerProvider;

import cofh.thermalexpansion.core.TE_DefaultProps;
import cofh.thermalexpansion.core.TileReconfigInventory;

import unnamed.EntityPlayer;
import unnamed.ady;
import unnamed.kw;
import unnamed.mod_ThermalExpansionEnergy;

public abstract class TileEnergyStorage extends TileReconfigInventory implements IPowerReceptor {

	/**
	 * Number of states per side; incrSide and decrSide wrap modulo this value, and getNumSides
	 * reports it.
	 */
	static byte NUM_SIDES = 2;

	/**
	 * Both tables are indexed by storageLevel, so the level must be 0, 1 or 2. MAX_TRANSFER caps
	 * what is received per call and what is pushed per tick; MAX_ENERGY is the capacity and the
	 * divisor in getEnergyScaled.
	 */
	static int[] MAX_TRANSFER = { 50, 150, 500 };
	static int[] MAX_ENERGY = { 50000, 500000, 5000000 };

	byte storageLevel;
	PowerProvider powerProvider;

	public TileEnergyStorage(int level) {
		storageLevel = (byte) level;
		powerProvider = PowerFramework.currentFramework.createPowerProvider();
		// Level 0 passes 50 as the transfer cap and 50000 as the capacity.
		powerProvider.configure(0, 1, MAX_TRANSFER[level], 1, MAX_ENERGY[level]);
	}

	@Override
	public boolean decrSide(int side) {

		// The facing side cannot be reconfigured; false tells the caller nothing changed.
		if (side == facing) {
			return false;
		}
		// Adding NUM_SIDES - 1 and then taking the remainder steps back one state without going
		// negative: 0 becomes 1 % 2 = 1, and 1 becomes 2 % 2 = 0.
		sideConfig[side] += NUM_SIDES - 1;
		sideConfig[side] %= NUM_SIDES;

		i.l(j, k, l);
		return true;
	}

	@Override
	public void doWork() {

	}

	@Override
	public int getBlockTexture(int side) {

		// The facing side uses base + 6 and a state-0 side uses base + 5; any other side uses base
		// plus the fill value 0 to 4. Each level shifts the result by 16, so a full level-1 side
		// gives base + 4 + 16.
		return side == facing ? TE_DefaultProps.energyStorageTexID + 6 + storageLevel * 16 : sideConfig[side] == 0 ? TE_DefaultProps.energyStorageTexID + 5 + storageLevel * 16 : TE_DefaultProps.energyStorageTexID + getEnergyScaled(4) + storageLevel * 16;
	}

	public int getEnergyScaled(int scale) {

		// Integer division truncates: 250000 of 500000 at scale 4 gives 1000000 / 500000 = 2. The
		// largest product, 5000000 * 15, still fits in an int.
		return powerProvider.energyStored * scale / MAX_ENERGY[storageLevel];
	}

	@Override
	public int getLightValue() {

		// Light runs from 0 to 15 with the fill level, and is 0 while inactive.
		return isActive ? getEnergyScaled(15) : 0;
	}

	@Override
	public int getNumSides() {

		return NUM_SIDES;
	}

	@Override
	public PowerProvider getPowerProvider() {

		return powerProvider;
	}

	@Override
	public int getSizeFullInventory() {

		return 0;
	}

	@Override
	public int a() {

		return 0;
	}

	@Override
	public boolean incrSide(int side) {

		if (side == facing) {
			return false;
		}
		sideConfig[side] += 1;
		sideConfig[side] %= NUM_SIDES;

		i.l(j, k, l);
		return true;
	}

	@Override
	public boolean isPipeConnected(Orientations with) {

		// Orientation order indexes sideConfig, and only non-zero states accept a pipe.
		return sideConfig[with.ordinal()] > 0;
	}

	@Override
	public boolean openGui(EntityPlayer player) {

		player.openGui(mod_ThermalExpansionEnergy.instance, 0, i, j, k, l);
		return true;
	}

	@Override
	public int powerRequest() {

		// Asks for the smaller of the per-call limit and the remaining room, so a request never
		// exceeds what fits.
		return Math.min(powerProvider.maxEnergyReceived, powerProvider.maxEnergyStored - powerProvider.energyStored);
	}

	@Override
	public void a(ady compound) {

		super.a(compound);
		PowerFramework.currentFramework.loadPowerProvider(this, compound);

		// Read under the same "Level" key that b writes.
		storageLevel = compound.d("Level");
	}

	@Override
	public boolean rotateBlock() {

		// The pre-increment changes the field before the remainder, cycling facing through 0 to 5,
		// so 5 wraps to 0.
		facing = (byte) (++facing % 6);
		i.l(j, k, l);

		return true;
	}

	@Override
	public void setFacing(int side) {

		facing = (byte) side;
	}

	@Override
	public void setPowerProvider(PowerProvider provider) {

		powerProvider = provider;
		powerProvider.configurePowerPerdition(0, 1000);
	}

	@Override
	public void n_() {

		super.n_();

		// When i.x holds at j, k, l, the tile goes inactive and nothing is pushed this tick.
		if (i.x(j, k, l)) {
			isActive = false;
			return;
		}

		// facing must be 0 to 5 to index Orientations.values().
		Orientations orientation = Orientations.values()[facing];
		Position pos = new Position(j, k, l, orientation);
		pos.moveForwards(1.0D);
		isActive = false;

		kw tile = i.b((int) pos.x, (int) pos.y, (int) pos.z);
		if (tile != null) {
			if (tile instanceof IPowerReceptor) {

				PowerProvider tilePP = ((IPowerReceptor) tile).getPowerProvider();

				if (tilePP != null) {
					// Power moves only when the stored amount covers the receptor's minimum.
					if (tilePP.minEnergyReceived <= powerProvider.energyStored) {

						// The push is the smaller of the receptor's maximum and this tier's rate:
						// a level-0 store facing a receptor that takes 100 sends at most 50.
						int maxEnergy = Math.min(tilePP.maxEnergyReceived, MAX_TRANSFER[storageLevel]);
						// Whatever useEnergy returns is handed to the receptor.
						int energy = powerProvider.useEnergy(tilePP.minEnergyReceived, maxEnergy, true);
						tilePP.receiveEnergy(energy);
					}
				}
				// Set whenever a receptor is adjacent, even if nothing moved this tick; cleared otherwise.
				isActive = true;
			}
		}
	}

	@Override
	public void b(ady compound) {

		super.b(compound);
		PowerFramework.currentFramework.savePowerProvider(this, compound);

		compound.a("Level", storageLevel);
	}

}
