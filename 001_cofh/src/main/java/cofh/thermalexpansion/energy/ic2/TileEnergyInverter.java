/*
 * Turns stored BuildCraft power into IC2 energy packets, with tiers 0 to 2 setting packet size and
 * capacity. While i.F is clear, each n_ call registers the tile once with the world's EnergyNet.
 * It then sends one packet if the stored power, scaled by IC / BC, covers it, and takes back only
 * the accepted part, scaled by BC / IC. The provider and the level are saved and loaded together.
 */
package cofh.thermalexpansion.energy.ic2;

import buildcraft.api.IPowerReceptor;
import buildcraft.api.Orientations;
import buildcraft.api.PowerFramework;
import buildcraft.api.PowerProvider;

import cofh.thermalexpansion.core.TE_DefaultProps;

import ic2.api.Direction;
import ic2.api.EnergyNet;
import ic2.api.IEnergySource;

import unnamed.ady;
import unnamed.kw;

public abstract class TileEnergyInverter extends TileEnergyConverter implements IEnergySource, IPowerReceptor {

	/**
	 * Indexed by inverterLevel; each capacity is eight packets: 30 * 8 = 240, 120 * 8 = 960 and
	 * 480 * 8 = 3840.
	 */
	static int[] PACKET_SIZE = { 30, 120, 480 };
	static int[] MAX_ENERGY = { 240, 960, 3840 };

	byte inverterLevel;
	PowerProvider powerProvider;

	public TileEnergyInverter(int level) {

		inverterLevel = (byte) level;

		powerProvider = PowerFramework.currentFramework.createPowerProvider();
		// Level 0 passes 0, 30, 240, 30 and 240.
		powerProvider.configure(0, PACKET_SIZE[level], 8 * PACKET_SIZE[level], PACKET_SIZE[level], MAX_ENERGY[level]);
	}

	@Override
	public void doWork() {

	}

	@Override
	public boolean emitsEnergyTo(kw receiver, Direction direction) {

		// Energy goes to any receiver in any direction.
		return true;
	}

	@Override
	public int getBlockTexture(int side) {

		return TE_DefaultProps.energyIC2TexID + inverterLevel + 1;
	}

	@Override
	public int getMaxEnergyOutput() {

		// Applies the IC / BC factor, as n_ does to the stored MJ.
		return (int) (MAX_ENERGY[inverterLevel] * IC / BC);
	}

	@Override
	public PowerProvider getPowerProvider() {

		return powerProvider;
	}

	@Override
	public boolean isPipeConnected(Orientations with) {

		return true;
	}

	@Override
	public int powerRequest() {

		return Math.min(powerProvider.maxEnergyReceived, powerProvider.maxEnergyStored - powerProvider.energyStored);
	}

	@Override
	public void a(ady compound) {

		super.a(compound);
		PowerFramework.currentFramework.loadPowerProvider(this, compound);
		inverterLevel = compound.d("Level");
	}

	@Override
	public void setPowerProvider(PowerProvider provider) {

		powerProvider = provider;
	}

	@Override
	public void n_() {
		/*
		 * Emits one IC2 packet per tick when enough stored MJ is available and
		 * deducts the converted amount that was actually accepted.
		 */
		if (!i.F) {
			// The flag makes registration happen once per tile instance.
			if (!isAddedToEnergyNet) {
				EnergyNet.getForWorld(i).addTileEntity(this);
				isAddedToEnergyNet = true;
			}
			if (i.x(j, k, l)) {
				isActive = false;
				return;
			}
			if (PACKET_SIZE[inverterLevel] <= powerProvider.energyStored * IC / BC) {
				// noTrans is the part the network did not take, so only the accepted part is
				// charged; if nothing is taken, nothing is deducted.
				int noTrans = EnergyNet.getForWorld(i).emitEnergyFrom(this, PACKET_SIZE[inverterLevel]);

				float energyToUse = (PACKET_SIZE[inverterLevel] - noTrans) * BC / IC;
				powerProvider.energyStored -= energyToUse;
			}
			// The tile is active whether or not a packet went out.
			isActive = true;
		}
	}

	@Override
	public void b(ady compound) {

		super.b(compound);
		PowerFramework.currentFramework.savePowerProvider(this, compound);
		compound.a("Level", inverterLevel);
	}

}
