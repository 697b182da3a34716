/*
 * Turns IC2 energy into BuildCraft power. As an IC2 sink it accepts from any direction while below
 * MAX_ENERGY, and stores injected amounts scaled by BC / IC. Each tick it registers once with
 * EnergyNet and, unless i.x holds at j, k, l, offers stored power to each adjacent IPowerReceptor
 * on all six sides, up to what each one requests. Only the provider is saved and loaded, because
 * there is no level.
 */
package cofh.thermalexpansion.energy.ic2;

import buildcraft.api.IPowerReceptor;
import buildcraft.api.Orientations;
import buildcraft.api.Position;
import buildcraft.api.PowerFramework;
import buildcraft.api.PowerProvider;

import cofh.thermalexpansion.core.TE_DefaultProps;

import ic2.api.Direction;
import ic2.api.EnergyNet;
import ic2.api.IEnergySink;

import unnamed.ady;
import unnamed.kw;

public class TileEnergyRectifier extends TileEnergyConverter implements IEnergySink, IPowerReceptor {

	static int MAX_ENERGY = 1000;

	PowerProvider powerProvider;

	public TileEnergyRectifier() {

		powerProvider = PowerFramework.currentFramework.createPowerProvider();
		// MAX_ENERGY here is also the limit that demandsEnergy checks.
		powerProvider.configure(0, 1, 200, 1, MAX_ENERGY);
	}

	@Override
	public boolean acceptsEnergyFrom(kw emitter, Direction direction) {

		return true;
	}

	@Override
	public boolean demandsEnergy() {

		return powerProvider.energyStored < MAX_ENERGY;
	}

	@Override
	public void doWork() {
	}

	@Override
	public int getBlockTexture(int side) {

		return TE_DefaultProps.energyIC2TexID;
	}

	public String getInvName() {

		return "Power Rectifier";
	}

	@Override
	public PowerProvider getPowerProvider() {

		return powerProvider;
	}

	@Override
	public int injectEnergy(Direction directionFrom, int amount) {
		/*
		 * Stores as much of the incoming IC2 energy as fits, converted to MJ,
		 * and returns the part that was not accepted.
		 */
		int energyDiff = (int) ((powerProvider.maxEnergyStored - powerProvider.energyStored) * IC / BC);
		// If 300 units arrive and only 100 fit after scaling, 100 are stored as 100 * BC / IC and
		// 200 are returned to the network.
		int energyToAdd = Math.min(amount, energyDiff);
		powerProvider.energyStored += energyToAdd * BC / IC;
		return amount - energyToAdd;
	}

	@Override
	public boolean isPipeConnected(Orientations with) {

		return true;
	}

	@Override
	public int powerRequest() {
		/*
		 * We do not want to consume energy.
		 */
		return 0;
	}

	@Override
	public void a(ady compound) {

		super.a(compound);
		PowerFramework.currentFramework.loadPowerProvider(this, compound);
	}

	@Override
	public void setPowerProvider(PowerProvider provider) {

		powerProvider = provider;
	}

	@Override
	public void n_() {

		// Nothing runs while i.F is set.
		if (i.F)
			return;

		if (!isAddedToEnergyNet) {
			EnergyNet.getForWorld(i).addTileEntity(this);
			isAddedToEnergyNet = true;
		}
		if (i.x(j, k, l)) {
			isActive = false;
			return;
		}

		// Sides are visited in Orientations order, so earlier receptors draw first and later ones
		// may get less when stock is low.
		for (int side = 0; side < 6; side++) {
			Orientations orientation = Orientations.values()[side];
			Position pos = new Position(j, k, l, orientation);
			pos.moveForwards(1.0D);

			kw tile = i.b((int) pos.x, (int) pos.y, (int) pos.z);
			if (tile != null) {
				if (tile instanceof IPowerReceptor) {

					PowerProvider tilePP = ((IPowerReceptor) tile).getPowerProvider();
					if (tilePP != null) {
						// Power is sent only when the stored amount covers the receptor's minimum.
						if (tilePP.minEnergyReceived <= powerProvider.energyStored) {

							// The receptor's own powerRequest sets the upper bound, not a tier
							// rate as in the storage tiles.
							int energyRequested = ((IPowerReceptor) tile).powerRequest();
							int energy = powerProvider.useEnergy(tilePP.minEnergyReceived, energyRequested, true);
							tilePP.receiveEnergy(energy);
						}
					}
					// Set when any receptor is adjacent, even if no power moved.
					isActive = true;
				}
			}
		}
	}

	@Override
	public void b(ady compound) {

		super.b(compound);
		// Only the provider is written; there is no "Level" key.
		PowerFramework.currentFramework.savePowerProvider(this, compound);
	}

}
