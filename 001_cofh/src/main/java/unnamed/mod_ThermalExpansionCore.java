/*
 * Acts as the ModLoader entry point for the core module: the constructor stores the singleton,
 * load() passes control to ThermalExpansionCore.load, and modsLoaded() runs the core initialize
 * and then preloads two texture sheets once. It reports the name and version, and it requires the
 * client side but not the server side.
 */
package unnamed;

import forge.MinecraftForgeClient;
import forge.NetworkMod;

public class mod_ThermalExpansionCore extends NetworkMod {

    /**
     * Set only by the constructor; ThermalExpansionCore.load passes it when it registers the GUI
     * handler.
     */
    public static mod_ThermalExpansionCore instance;

    /**
     * Separate from the core's own guard; this flag covers only the texture preloading in
     * modsLoaded.
     */
    public static boolean initialized = false;

    public static String name() { return "Thermal Expansion"; }
    public static String version() { return "1.0.2"; }

    public mod_ThermalExpansionCore() {

        instance = this;
    }

    @Override
    public boolean clientSideRequired() { return true; }
    @Override
    public String getName() { return name(); }
    @Override
    public String getVersion() { return version(); }

    @Override
    public void load() {

    	ThermalExpansionCore.load();
    }

    @Override
    public void modsLoaded() {

    	ThermalExpansionCore.initialize();

        if (!initialized) {
        	MinecraftForgeClient.preloadTexture("/cofh/thermalexpansion/block_textures.png");
        	MinecraftForgeClient.preloadTexture("/cofh/thermalexpansion/item_textures.png");
            initialized = true;
        }
    }

	@Override
	public boolean serverSideRequired() { return false; };
}
