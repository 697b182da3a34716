/*
 * Mod entry point passing loader lifecycle calls to ThermalExpansionEnergy: load() runs its load
 * step, later modsLoaded() runs initialization and then the IC2 step if mod_IC2 is loaded.
 */
package unnamed;

import forge.NetworkMod;

public class mod_ThermalExpansionEnergy extends NetworkMod {

	/**
	 * Set by the constructor to the latest instance built.
	 */
	public static mod_ThermalExpansionEnergy instance = null;
	public static boolean initialized = false;
	
	public static String version() {
		return "1.0.2";
	}
	
	public mod_ThermalExpansionEnergy() {
		
		instance = this;
	}
	
	@Override
	public boolean clientSideRequired() {

		return true;
	}

	@Override
	public String getVersion() {

		return version();
	}

	@Override
	public void load() {
		
        ThermalExpansionEnergy.load();
	}

	@Override
	public void modsLoaded() {
		
        ThermalExpansionEnergy.initialize();
        if (ModLoader.isModLoaded("mod_IC2"))
            ThermalExpansionEnergy.initializeIC2();
	}

	@Override
	public boolean serverSideRequired() {

		return false;
	}

}
