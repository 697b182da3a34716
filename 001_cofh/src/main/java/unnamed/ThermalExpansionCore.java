/*
 * Sets up the shared base of the mod: it reads item IDs and a power framework choice from one
 * configuration file, creates five items, names every subtype, and registers crafting recipes,
 * furnace recipes and an ore handler. initialize() runs its body once, behind a static flag, so
 * the mod class and the energy and factory setup classes can each call it first. Those classes
 * then reuse mainConfiguration and the item fields, which stay null until initialize has run.
 * load() is independent of initialize and only registers the network connection handler and the
 * GUI handler.
 */
package unnamed;

import buildcraft.api.PowerFramework;

import cofh.thermalexpansion.core.GuiHandler;
import cofh.thermalexpansion.core.ItemAlloy;
import cofh.thermalexpansion.core.ItemComponent;
import cofh.thermalexpansion.core.ItemMineral;
import cofh.thermalexpansion.core.ItemPulverizedOre;
import cofh.thermalexpansion.core.ItemReconfigTool;
import cofh.thermalexpansion.core.TE_DefaultProps;
import cofh.thermalexpansion.core.TE_OreHandler;
import cofh.thermalexpansion.core.TE_Proxy;
import cofh.thermalexpansion.core.network.ConnectionHandler;
import cofh.thermalexpansion.energy.TE_PowerFramework;

import forge.Configuration;
import forge.MinecraftForge;
import forge.Property;

public class ThermalExpansionCore {

	// Rendering Modes
	public enum RenderMode { Full, NoDynamic };
	public static RenderMode render = RenderMode.Full;
	
	/**
	 * Once-only guard for initialize; it is set after the startup messages but before the
	 * configuration is read, so every later call returns at the top.
	 */
	private static boolean initialized = false;
	
	// Default Recipes
	public static boolean loadDefaultRecipes = true;
	/**
	 * Both recipe flags are checked only inside initialize, so changing them after it has run has
	 * no effect.
	 */
	public static boolean loadAlloyRecipes = true;
	
	/**
	 * Package-private so the energy and factory setup classes in this package can add their own
	 * block ID keys to the same file and save it again.
	 */
	static Configuration mainConfiguration;
	/**
	 * These item fields are null until initialize creates them; the factory recipes read
	 * mineralItem and componentItem directly.
	 */
	public static Item mineralItem;
	public static Item pulverizedOreItem;
	public static Item alloyItem;
	public static Item componentItem;
	public static Item reconfigToolItem;

	/**
	 * Order matters: configuration first, then items built from its IDs, then names and recipes,
	 * which need the item objects to exist.
	 */
	public static void initialize() {
		
		if (initialized) {
			return;
		}
		// Each startup message goes both to the ModLoader logger at fine level and to standard
		// output.
		ModLoader.getLogger().fine("Starting ThermalExpansion " + mod_ThermalExpansionCore.version());
		ModLoader.getLogger().fine("Copyright (c) Example Modders, 2012");
		System.out.println("Starting ThermalExpansion " + mod_ThermalExpansionCore.version());
		System.out.println("Copyright (c) Example Modders, 2012");
		initialized = true;

		mainConfiguration = new Configuration(TE_Proxy.getPropertyFile());
		mainConfiguration.load();
	    // Each getOrCreate call returns the stored value, or writes and returns the
	    // TE_DefaultProps default; the value is a string, and the Integer.parseInt calls below
	    // throw NumberFormatException if it is not a number.
	    Property mineralID = mainConfiguration.getOrCreateIntProperty("mineralItem.id", Configuration.CATEGORY_ITEM, TE_DefaultProps.mineralID);
	    Property pulverizedID = mainConfiguration.getOrCreateIntProperty("pulverizedItem.id", Configuration.CATEGORY_ITEM, TE_DefaultProps.pulverizedID);
	    Property alloyID = mainConfiguration.getOrCreateIntProperty("alloyItem.id", Configuration.CATEGORY_ITEM, TE_DefaultProps.alloyID);
	    Property componentID = mainConfiguration.getOrCreateIntProperty("componentItem.id", Configuration.CATEGORY_ITEM, TE_DefaultProps.componentID);
	    Property reconfigToolID = mainConfiguration.getOrCreateIntProperty("reconfigToolItem.id", Configuration.CATEGORY_ITEM, TE_DefaultProps.reconfigToolID);

	    // A framework is chosen only when none has been installed yet; the configured class name
	    // gets "net.minecraft.src." prepended, so the default value becomes
	    // "net.minecraft.src.thermalexpansion.energy.TE_PowerFramework", and it is built through
	    // its public no-argument constructor.
	    if (PowerFramework.currentFramework == null) {
			Property powerFrameworkClass = mainConfiguration.getOrCreateProperty("power.framework", Configuration.CATEGORY_GENERAL, "thermalexpansion.energy.TE_PowerFramework");
			try {
				PowerFramework.currentFramework = (PowerFramework) Class.forName("net.minecraft.src." + powerFrameworkClass.value).getConstructor().newInstance();
			} catch (Throwable e) {
				PowerFramework.currentFramework = new TE_PowerFramework();
			}
		}
		// Saving here writes any defaults created above back to the file, so every key appears in
		// it after the first run.
		mainConfiguration.save();
		
	    // Each item gets its ID from the configuration, plus an icon index and an internal name;
	    // the chained setters return the item itself, which is what gets stored.
	    mineralItem = new ItemMineral(Integer.parseInt(mineralID.value)).setIconIndex(TE_DefaultProps.mineralSprID).setItemName("mineral");
	    pulverizedOreItem = new ItemPulverizedOre(Integer.parseInt(pulverizedID.value)).setIconIndex(TE_DefaultProps.pulverizedSprID).setItemName("pulverized");
	    alloyItem = new ItemAlloy(Integer.parseInt(alloyID.value)).setIconIndex(TE_DefaultProps.alloySprID).setItemName("alloy");
	    componentItem = new ItemComponent(Integer.parseInt(componentID.value)).setIconIndex(TE_DefaultProps.componentSprID).setItemName("component");
	    reconfigToolItem = new ItemReconfigTool(Integer.parseInt(reconfigToolID.value)).setIconIndex(TE_DefaultProps.reconfigToolSprID).setItemName("reconfigTool");
	    
	    // Naming / Localization
	    for (int i = 0; i < ItemMineral.nameList.length; i++) {
	    	// Array index equals item damage, so nameList[i] names the stack with metadata i; the
	    	// other four loops below follow the same rule for their items.
	    	ModLoader.addName(new ItemStack(mineralItem, 1, i), ItemMineral.nameList[i]);
	    }
	    for (int i = 0; i < ItemPulverizedOre.nameList.length; i++) {
	    	ModLoader.addName(new ItemStack(pulverizedOreItem, 1, i), ItemPulverizedOre.nameList[i]);
	    }
	    for (int i = 0; i < ItemAlloy.nameList.length; i++) {
	    	ModLoader.addName(new ItemStack(alloyItem, 1, i), ItemAlloy.nameList[i]);
	    }
	    for (int i = 0; i < ItemComponent.nameList.length; i++) {
	    	ModLoader.addName(new ItemStack(componentItem, 1, i), ItemComponent.nameList[i]);
	    }
	    for (int i = 0; i < ItemReconfigTool.nameList.length; i++) {
	    	ModLoader.addName(new ItemStack(reconfigToolItem, 1, i), ItemReconfigTool.nameList[i]);
	    }

	    // Recipes
	    if (loadDefaultRecipes) {
	    	// Recipes are loaded only after every item field is set, because the recipes build
	    	// ItemStacks from those fields.
	    	loadRecipes();
	    }
	    if (loadAlloyRecipes) {
	    	loadAlloyRecipes();
	    }

	    // Ore Dictionary
	    MinecraftForge.registerOreHandler(new TE_OreHandler());
	}

	/**
	 * Called from the mod's load hook; it touches no item fields, so it does not depend on
	 * initialize.
	 */
	public static void load() {
		
		MinecraftForge.registerConnectionHandler(new ConnectionHandler());
		MinecraftForge.setGuiHandler(mod_ThermalExpansionCore.instance, new GuiHandler());
	}

	/**
	 * Odd alloy metadata are dusts and even ones ingots: shapeless mixes of pulverized ore make
	 * the dusts, and smelting turns dust 1, 3, 5 and 7 into ingot 0, 2, 4 and 6. All four furnace
	 * entries use the same item ID, so only the damage value tells them apart.
	 */
	public static void loadAlloyRecipes() {
		
    	CraftingManager craftingManager = CraftingManager.getInstance();

    	// Alloy dust
    	craftingManager.addShapelessRecipe(new ItemStack(alloyItem, 4, 1), new Object[] {
    		new ItemStack(pulverizedOreItem, 1, 0), new ItemStack(pulverizedOreItem, 1, 1), new ItemStack(pulverizedOreItem, 1, 1)
    	});

    	// Alloy dust
    	craftingManager.addShapelessRecipe(new ItemStack(alloyItem, 3, 1), new Object[] {
    		new ItemStack(pulverizedOreItem, 1, 0), new ItemStack(pulverizedOreItem, 1, 1), new ItemStack(pulverizedOreItem, 1, 3)
    	});
    	// Same first two dusts as the recipe above but with pulverized ore 4 as the third, again
    	// yielding three dust; using pulverized ore 5 (next recipe) yields four, the same as the
    	// plain first recipe.
    	craftingManager.addShapelessRecipe(new ItemStack(alloyItem, 3, 1), new Object[] {
    		new ItemStack(pulverizedOreItem, 1, 0), new ItemStack(pulverizedOreItem, 1, 1), new ItemStack(pulverizedOreItem, 1, 4)
    	});
    	craftingManager.addShapelessRecipe(new ItemStack(alloyItem, 4, 1), new Object[] {
    		new ItemStack(pulverizedOreItem, 1, 0), new ItemStack(pulverizedOreItem, 1, 1), new ItemStack(pulverizedOreItem, 1, 5)
    	});

    	// Alloy ingot
    	FurnaceRecipes.smelting().addSmelting(alloyItem.shiftedIndex, 1, new ItemStack(alloyItem, 1, 0));

    	// Alloy dust
    	craftingManager.addShapelessRecipe(new ItemStack(alloyItem, 1, 3), new Object[] {
    		new ItemStack(pulverizedOreItem, 1, 0), new ItemStack(alloyItem, 1, 1), new ItemStack(Item.redstone)
    	});

    	// Alloy ingot
    	FurnaceRecipes.smelting().addSmelting(alloyItem.shiftedIndex, 3, new ItemStack(alloyItem, 1, 2));

    	// Alloy dust
    	craftingManager.addShapelessRecipe(new ItemStack(alloyItem, 4, 5), new Object[] {
    		new ItemStack(pulverizedOreItem, 1, 0), new ItemStack(pulverizedOreItem, 1, 2), new ItemStack(pulverizedOreItem, 1, 2), new ItemStack(pulverizedOreItem, 1, 2), new ItemStack(Item.coal, 1, 1)
    	});

    	// Alloy ingot
    	FurnaceRecipes.smelting().addSmelting(alloyItem.shiftedIndex, 5, new ItemStack(alloyItem, 1, 4));

    	// Alloy dust
    	craftingManager.addShapelessRecipe(new ItemStack(alloyItem, 1, 7), new Object[] {
    		new ItemStack(pulverizedOreItem, 1, 0), new ItemStack(alloyItem, 1, 5), new ItemStack(Item.redstone)
    	});

    	// Alloy ingot
    	FurnaceRecipes.smelting().addSmelting(alloyItem.shiftedIndex, 7, new ItemStack(alloyItem, 1, 6));

    	// Alloy dust
    	craftingManager.addShapelessRecipe(new ItemStack(alloyItem, 2, 9), new Object[] {
    		new ItemStack(pulverizedOreItem, 1, 3), new ItemStack(pulverizedOreItem, 1, 3), new ItemStack(pulverizedOreItem, 1, 3), new ItemStack(pulverizedOreItem, 1, 4)
    	});
    	// Four of alloy 11 turn back into two of alloy 9, and the recipe below turns two of 9 into
    	// four of 11, so the two forms convert both ways at a ratio of one to two.
    	craftingManager.addShapelessRecipe(new ItemStack(alloyItem, 2, 9), new Object[] {
    		new ItemStack(alloyItem, 1, 11), new ItemStack(alloyItem, 1, 11), new ItemStack(alloyItem, 1, 11), new ItemStack(alloyItem, 1, 11)
    	});
    	
    	// Alloy dust
    	craftingManager.addShapelessRecipe(new ItemStack(alloyItem, 4, 11), new Object[] {
    		new ItemStack(alloyItem, 1, 9), new ItemStack(alloyItem, 1, 9)
    	});
	}

	/**
	 * Shaped recipes take row strings followed by character-to-ingredient pairs, where a space is
	 * an empty slot; shapeless recipes take just the list of ingredients.
	 */
	public static void loadRecipes() {
		
    	CraftingManager craftingManager = CraftingManager.getInstance();

    	// Iron in the two top corners and the bottom middle, with gold in the centre.
    	craftingManager.addRecipe(new ItemStack(reconfigToolItem), new Object[] {
    		"I I", " G ", " I ", 'I', Item.ingotIron, 'G', Item.ingotGold
    	});

    	// The two gunpowder recipes differ only in coal damage, 0 for coal and 1 for charcoal, so
    	// either fuel works.
    	craftingManager.addShapelessRecipe(new ItemStack(Item.gunpowder, 1, 0), new Object[] {
    		new ItemStack(mineralItem, 1, 1), new ItemStack(mineralItem, 1, 2), new ItemStack(Item.coal, 1, 0)
    	});
    	craftingManager.addShapelessRecipe(new ItemStack(Item.gunpowder, 1, 0), new Object[] {
    		new ItemStack(mineralItem, 1, 1), new ItemStack(mineralItem, 1, 2), new ItemStack(Item.coal, 1, 1)
    	});
    	// A single three-wide row, so three of mineral 4 placed side by side make three paper.
    	craftingManager.addRecipe(new ItemStack(Item.paper, 3), new Object[] {
    		"###",
    		'#', new ItemStack(mineralItem, 1, 4)
    	});
    	
    	// Eight of mineral 5 in a ring make mineral 6, which the next line smelts into charcoal.
    	craftingManager.addRecipe(new ItemStack(mineralItem, 1, 6), new Object[] {
    		"###", "# #", "###", '#', new ItemStack(mineralItem, 1, 5),
    	});
    	FurnaceRecipes.smelting().addSmelting(mineralItem.shiftedIndex, 6, new ItemStack(Item.coal, 1, 1));

    	// Smelting is keyed by item ID and damage: pulverized ore 1 gives a gold ingot and
    	// pulverized ore 2 an iron ingot.
    	FurnaceRecipes.smelting().addSmelting(pulverizedOreItem.shiftedIndex, 1, new ItemStack(Item.ingotGold, 1, 0));
    	FurnaceRecipes.smelting().addSmelting(pulverizedOreItem.shiftedIndex, 2, new ItemStack(Item.ingotIron, 1, 0));
    	
    	craftingManager.addRecipe(new ItemStack(componentItem, 1, 0), new Object[] {
    		" G ", "PIP", " G ", 'G', Block.glass, 'I', Item.ingotIron, 'P', Block.pistonBase
    	});
    	
    	// Shaped recipes are matched only in the layout given, so the 90-degree turned form of the
    	// recipe above is registered separately for the same component.
    	craftingManager.addRecipe(new ItemStack(componentItem, 1, 0), new Object[] {
    		" P ", "GIG", " P ", 'G', Block.glass, 'I', Item.ingotIron, 'P', Block.pistonBase
    	});
    	
    	craftingManager.addRecipe(new ItemStack(componentItem, 1, 1), new Object[] {
    		" R ", "RGR", " R ", 'R', Item.redstone, 'G', Item.ingotGold
    	});
	}
}
