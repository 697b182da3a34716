/*
 * Mod entry point passing loader lifecycle calls to ThermalExpansionFactory: load() runs its load
 * step and modsLoaded() runs its initialization; clients must have the mod, servers need not.
 */
package unnamed;

import forge.NetworkMod;

public class mod_ThermalExpansionFactory extends NetworkMod {

	/**
	 * Set by the constructor.
	 */
	public static mod_ThermalExpansionFactory instance = null;
	public static boolean initialized = false;
	
	public static String version() {
		return "1.0.2";
	}
	
	public mod_ThermalExpansionFactory() {
		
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
		
        ThermalExpansionFactory.load();
	}

	@Override
	public void modsLoaded() {
		
        ThermalExpansionFactory.initialize();
	}

	@Override
	public boolean serverSideRequired() {

		return false;
	}

}
