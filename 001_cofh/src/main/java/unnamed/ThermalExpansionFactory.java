/*
 * Sets up the factory machine block, whose subtypes are told apart by metadata, and a rockwool
 * block. initialize() runs the core setup first, because the recipes need mainConfiguration and
 * the core's mineral and component items. It then reads both block IDs, saves once, registers the
 * factory block, its names and eight machine tile entity classes, then the rockwool block and its
 * names, and finally the recipes. A static flag keeps that body to one run, and load() registers
 * the network and GUI handlers.
 */
package unnamed;

import cofh.thermalexpansion.core.TE_DefaultProps;
import cofh.thermalexpansion.factory.BlockFactory;
import cofh.thermalexpansion.factory.BlockRockwool;
import cofh.thermalexpansion.factory.GuiHandler;
import cofh.thermalexpansion.factory.ItemBlockFactory;
import cofh.thermalexpansion.factory.ItemBlockRockwool;
import cofh.thermalexpansion.factory.TileIceGen;
import cofh.thermalexpansion.factory.TileLavaGen;
import cofh.thermalexpansion.factory.TilePowFurnace;
import cofh.thermalexpansion.factory.TilePulverizer;
import cofh.thermalexpansion.factory.TileRockGen;
import cofh.thermalexpansion.factory.TileSawmill;
import cofh.thermalexpansion.factory.TileSmelter;
import cofh.thermalexpansion.factory.TileWaterGen;
import cofh.thermalexpansion.factory.network.ConnectionHandler;

import forge.MinecraftForge;
import forge.Property;

/**
 * Factory Hall: Contains sub blocks used to automate tasks
 */

public class ThermalExpansionFactory {

	private static boolean initialized = false;

	// Default Recipes
	public static boolean loadDefaultRecipes = true;

	public static Block factoryBlock;
	public static Block rockwoolBlock;

	public static void initialize() {
		
		if (initialized) {
			return;
		}
		initialized = true;
		// The core must already be set up here; otherwise both mainConfiguration and the core
		// items used in loadRecipes would be null.
		ThermalExpansionCore.initialize();
		
	    Property factory_ID = ThermalExpansionCore.mainConfiguration.getOrCreateBlockIdProperty("factoryBlocks.id", TE_DefaultProps.factoryID);
	    // Both block IDs are requested before a single save, so one write stores both keys.
	    Property rockwool_ID = ThermalExpansionCore.mainConfiguration.getOrCreateBlockIdProperty("rockwoolBlock.id", TE_DefaultProps.rockwoolID);
	    ThermalExpansionCore.mainConfiguration.save();
	    
	    factoryBlock = new BlockFactory(Integer.parseInt(factory_ID.value));
	    
	    ModLoader.registerBlock(factoryBlock, ItemBlockFactory.class);
	    
	    // Naming / Localization
	    for (int i = 0; i < ItemBlockFactory.nameList.length; i++) {
	    	ModLoader.addName(new ItemStack(factoryBlock, 1, i), ItemBlockFactory.nameList[i]);
	    }
	    
	    // Tile Entities
		ModLoader.registerTileEntity(TilePowFurnace.class, "TilePowFurnace");
		ModLoader.registerTileEntity(TilePulverizer.class, "TilePulverizer");
		ModLoader.registerTileEntity(TileSawmill.class, "TileSawmill");
		ModLoader.registerTileEntity(TileSmelter.class, "TileSmelter");
		ModLoader.registerTileEntity(TileIceGen.class, "TileIceGen");
		ModLoader.registerTileEntity(TileLavaGen.class, "TileLavaGen");
		ModLoader.registerTileEntity(TileRockGen.class, "TileRockGen");
		ModLoader.registerTileEntity(TileWaterGen.class, "TileWaterGen");
	    
	    // Rockwool is created only after the factory block, and its ID comes from the property
	    // read above.
	    rockwoolBlock = new BlockRockwool(Integer.parseInt(rockwool_ID.value));
	    
	    ModLoader.registerBlock(rockwoolBlock, ItemBlockRockwool.class);
	    
	    // Naming / Localization
	    for (int i = 0; i < ItemBlockRockwool.nameList.length; i++) {
	    	ModLoader.addName(new ItemStack(rockwoolBlock, 1, i), ItemBlockRockwool.nameList[i]);
	    }
	    
	    // Recipes
	    if (loadDefaultRecipes) {
	    	// Runs only when loadDefaultRecipes is true at the time initialize runs; setting it
	    	// later changes nothing.
	    	loadRecipes();
	    }
	}
	
	public static void load() {
		
		MinecraftForge.registerConnectionHandler(new ConnectionHandler());
		MinecraftForge.setGuiHandler(mod_ThermalExpansionFactory.instance, new GuiHandler());
	}
	
	public static void loadRecipes() {
		
    	CraftingManager craftingManager = CraftingManager.getInstance();
    	
    	// Factory metadata 16 is the shared frame (iron corners, glass edges, gold centre); each
    	// machine recipe below uses it as 'C'.
    	craftingManager.addRecipe(new ItemStack(factoryBlock, 1, 16), new Object[] {
    		"IGI", "GXG", "IGI", 'I', new ItemStack(Item.ingotIron), 'G', new ItemStack(Block.glass), 'X', new ItemStack(Item.ingotGold)
    	});
    	
    	// Rockwool colour i takes dye damage 15 - i; for example i = 0 takes dye 15 (bone meal)
    	// and i = 15 takes dye 0 (ink sac), which is the same inverted order vanilla wool uses.
    	for (int i = 0; i < 16; i++) {
    		craftingManager.addShapelessRecipe(new ItemStack(rockwoolBlock, 1, i), new Object[] {
    			rockwoolBlock, new ItemStack(Item.dyePowder, 1, 15 - i)
    		});
    	}
    	// Smelting mineral 3 gives rockwool with metadata 4.
    	FurnaceRecipes.smelting().addSmelting(ThermalExpansionCore.mineralItem.shiftedIndex, 3, new ItemStack(rockwoolBlock, 1, 4));
    	
    	// All eight machine recipes share one layout (top centre X, sides Y, frame in the middle,
    	// stone in the bottom corners, component P at the bottom centre) and differ only in X, Y,
    	// P and the output metadata 0 to 7.
    	craftingManager.addRecipe(new ItemStack(factoryBlock, 1, 0), new Object[] {
    		" X ", "YCY", "SPS", 'C', new ItemStack(factoryBlock, 1, 16), 'P', new ItemStack(ThermalExpansionCore.componentItem, 1, 1), 'S', Block.stone, 'X', Item.redstone, 'Y', Block.brick
    	});
    	
    	craftingManager.addRecipe(new ItemStack(factoryBlock, 1, 1), new Object[] {
    		" X ", "YCY", "SPS", 'C', new ItemStack(factoryBlock, 1, 16), 'P', new ItemStack(ThermalExpansionCore.componentItem, 1, 1), 'S', Block.stone, 'X', Block.pistonBase, 'Y', Item.flint
    	});
    	
    	craftingManager.addRecipe(new ItemStack(factoryBlock, 1, 2), new Object[] {
    		" X ", "YCY", "SPS", 'C', new ItemStack(factoryBlock, 1, 16), 'P', new ItemStack(ThermalExpansionCore.componentItem, 1, 1), 'S', Block.stone, 'X', Item.axeSteel, 'Y', Block.planks
    	});

    	craftingManager.addRecipe(new ItemStack(factoryBlock, 1, 3), new Object[] {
    		" X ", "YCY", "SPS", 'C', new ItemStack(factoryBlock, 1, 16), 'P', new ItemStack(ThermalExpansionCore.componentItem, 1, 1), 'S', Block.stone, 'X', Item.bucketEmpty, 'Y', Block.sand
    	});
    	
    	// Metadata 4, 6 and 7 take component 0 in place of component 1.
    	craftingManager.addRecipe(new ItemStack(factoryBlock, 1, 4), new Object[] {
    		" X ", "YCY", "SPS", 'C', new ItemStack(factoryBlock, 1, 16), 'P', new ItemStack(ThermalExpansionCore.componentItem, 1, 0), 'S', Block.stone, 'X', Block.pistonBase, 'Y', Block.blockSnow
    	});

    	craftingManager.addRecipe(new ItemStack(factoryBlock, 1, 5), new Object[] {
    		" X ", "YCY", "SPS", 'C', new ItemStack(factoryBlock, 1, 16), 'P', new ItemStack(ThermalExpansionCore.componentItem, 1, 1), 'S', Block.stone, 'X', Item.bucketEmpty, 'Y', Block.netherBrick
    	});
    	
    	craftingManager.addRecipe(new ItemStack(factoryBlock, 1, 6), new Object[] {
    		" X ", "YCY", "SPS", 'C', new ItemStack(factoryBlock, 1, 16), 'P', new ItemStack(ThermalExpansionCore.componentItem, 1, 0), 'S', Block.stone, 'X', Block.pistonBase, 'Y', Block.glass
    	});

    	craftingManager.addRecipe(new ItemStack(factoryBlock, 1, 7), new Object[] {
    		" X ", "YCY", "SPS", 'C', new ItemStack(factoryBlock, 1, 16), 'P', new ItemStack(ThermalExpansionCore.componentItem, 1, 0), 'S', Block.stone, 'X', Item.bucketEmpty, 'Y', Block.glass
    	});
	}
}
