/*
 * Sets up the energy storage block and an optional second block for the IC2 parts. initialize()
 * runs the core setup first, then takes a block ID from the shared configuration, saves it,
 * registers the block with its item class, names each subtype and registers four tile entity
 * classes. initializeIC2() first runs both the core and the base setup, then does the same steps
 * for the IC2 block. Each setup method has its own once-only flag, and load() registers the
 * network and GUI handlers.
 */
package unnamed;

import cofh.thermalexpansion.core.TE_DefaultProps;
import cofh.thermalexpansion.energy.BlockEnergy;
import cofh.thermalexpansion.energy.GuiHandler;
import cofh.thermalexpansion.energy.ItemBlockEnergy;
import cofh.thermalexpansion.energy.TileEnergyStorage;
import cofh.thermalexpansion.energy.TileEnergyStorageDiamond;
import cofh.thermalexpansion.energy.TileEnergyStorageGold;
import cofh.thermalexpansion.energy.TileEnergyStorageIron;
import cofh.thermalexpansion.energy.ic2.BlockEnergyIC2;
import cofh.thermalexpansion.energy.ic2.ItemBlockEnergyIC2;
import cofh.thermalexpansion.energy.ic2.TileEnergyInverterHV;
import cofh.thermalexpansion.energy.ic2.TileEnergyInverterLV;
import cofh.thermalexpansion.energy.ic2.TileEnergyInverterMV;
import cofh.thermalexpansion.energy.ic2.TileEnergyRectifier;
import cofh.thermalexpansion.energy.network.ConnectionHandler;

import forge.MinecraftForge;
import forge.Property;

/**
 * Energy: Basic energy storage blocks
 */

public class ThermalExpansionEnergy {

	private static boolean initialized = false;

	/**
	 * Kept apart from the base flag so the IC2 block can be set up after, and in addition to, the
	 * base energy block.
	 */
	private static boolean initializedIC2 = false;
	
	// Default Recipes
	public static boolean loadDefaultRecipes = true;
	public static boolean loadIC2Recipes = true;

	public static Block energyBlock;
	/**
	 * Null unless initializeIC2 has run.
	 */
	public static Block energyIC2Block;
	
	public static void initialize() {
		
		if (initialized) {
			return;
		}
		initialized = true;
		// The core setup creates mainConfiguration; without it the block ID lookup below would
		// dereference null.
		ThermalExpansionCore.initialize();
		
	    // The stored block ID is used, or the default is written; saving right away keeps the new
	    // key in the file.
	    Property energy_ID = ThermalExpansionCore.mainConfiguration.getOrCreateBlockIdProperty("energyBlocks.id", TE_DefaultProps.energyID);
	    ThermalExpansionCore.mainConfiguration.save();
	    
	    energyBlock = new BlockEnergy(Integer.parseInt(energy_ID.value));
	    // Registers the block together with ItemBlockEnergy, the item class used for it in
	    // inventories.
	    ModLoader.registerBlock(energyBlock, ItemBlockEnergy.class);
	    
	    // Naming / Localization
	    for (int i = 0; i < ItemBlockEnergy.nameList.length; i++) {
	    	// Index i in nameList names the block stack with damage i.
	    	ModLoader.addName(new ItemStack(energyBlock, 1, i), ItemBlockEnergy.nameList[i]);
	    }
	    
	    // Tile Entities
		ModLoader.registerTileEntity(TileEnergyStorage.class, "TileEnergyStorage");
		// These strings are the IDs stored with saved tile entities, so renaming one stops
		// existing blocks in saved worlds from loading as that class.
		ModLoader.registerTileEntity(TileEnergyStorageIron.class, "TileEnergyStorageIron");
		ModLoader.registerTileEntity(TileEnergyStorageGold.class, "TileEnergyStorageGold");
		ModLoader.registerTileEntity(TileEnergyStorageDiamond.class, "TileEnergyStorageDiamond");

	    // Recipes
	    if (loadDefaultRecipes) {
	    	loadRecipes();
	    }
	}
	
	public static void initializeIC2() {
		
		if (initializedIC2) {
			return;
		}
		initializedIC2 = true;
		ThermalExpansionCore.initialize();
		// Both setup calls are guarded, so calling them again here is harmless, and they make sure
		// the configuration and the base block exist before the IC2 block is built.
		initialize();
		
	    Property energy_IC2_ID = ThermalExpansionCore.mainConfiguration.getOrCreateBlockIdProperty("energyIC2Blocks.id", TE_DefaultProps.energyIC2ID);
	    ThermalExpansionCore.mainConfiguration.save();
	    
	    energyIC2Block = new BlockEnergyIC2(Integer.parseInt(energy_IC2_ID.value));

	    ModLoader.registerBlock(energyIC2Block, ItemBlockEnergyIC2.class);
	    
	    // Naming / Localization
	    for (int i = 0; i < ItemBlockEnergyIC2.nameList.length; i++) {
	    	ModLoader.addName(new ItemStack(energyIC2Block, 1, i), ItemBlockEnergyIC2.nameList[i]);
	    }
	    
	    // Tile Entities
		ModLoader.registerTileEntity(TileEnergyRectifier.class, "TileEnergyRectifier");
		ModLoader.registerTileEntity(TileEnergyInverterLV.class, "TileEnergyInverterLV");
		ModLoader.registerTileEntity(TileEnergyInverterMV.class, "TileEnergyInverterMV");
		ModLoader.registerTileEntity(TileEnergyInverterHV.class, "TileEnergyInverterHV");

	    // Recipes
	    if (loadIC2Recipes) {
	    	loadRecipesIC2();
	    }
	}
	
	/**
	 * Registers this module's own connection handler and GUI handler against the energy mod
	 * instance.
	 */
	public static void load() {
		
		MinecraftForge.registerConnectionHandler(new ConnectionHandler());
		MinecraftForge.setGuiHandler(mod_ThermalExpansionEnergy.instance, new GuiHandler());
	}
	
	public static void loadRecipes() {
		
    	CraftingManager craftingManager = CraftingManager.getInstance();
	}
	
	public static void loadRecipesIC2() {
		
    	CraftingManager craftingManager = CraftingManager.getInstance();

	}

}
