package cofh.thermalexpansion.energy;

import buildcraft.api.IPowerReceptor;
import buildcraft.api.PowerFramework;
import buildcraft.api.PowerProvider;

import unnamed.ady;

/**
 * The framework used when no other has been set: plain providers, whose stored energy is kept in
 * the tile's NBT. The rest of a provider's setup comes from the tile's constructor.
 */
public class TE_PowerFramework extends PowerFramework {

	@Override
	public PowerProvider createPowerProvider() {

		return new PowerProvider();
	}

	@Override
	public void loadPowerProvider(IPowerReceptor receptor, ady compound) {

		PowerProvider provider = receptor.getPowerProvider();
		provider.energyStored = compound.f("energyStored");
		receptor.setPowerProvider(provider);
	}

	@Override
	public void savePowerProvider(IPowerReceptor receptor, ady compound) {

		compound.a("energyStored", receptor.getPowerProvider().energyStored);
	}

}
