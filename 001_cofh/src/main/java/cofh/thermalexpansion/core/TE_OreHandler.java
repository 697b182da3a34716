/*
 * Reacts to each ore-dictionary registration by adding machine recipes to RecipeManager.masterList
 * and, for ingots and alloys, furnace recipes. Copper, tin and silver ores get pulverizing recipes
 * at once. Their ore-to-ingot machine smelting needs an ingot stack, so it waits until the first
 * matching ingot arrives. The static found flags record that first ingot, and the static counters
 * record how many entries of the matching ore list already have smelting recipes. Both the ore and
 * the ingot branches walk the list from that counter, so registration order does not matter and no
 * list index is added twice.
 */
package cofh.thermalexpansion.core;

import forge.IOreHandler;
import forge.MinecraftForge;

import java.util.List;

import unnamed.Block;
import unnamed.FurnaceRecipes;
import unnamed.ItemStack;
import unnamed.ThermalExpansionCore;

public class TE_OreHandler implements IOreHandler {

	/**
	 * Set by the first ingot of each metal; later ingots of that metal are ignored, and until then
	 * the ore branches skip smelting.
	 */
	static boolean foundIngotCopper = false;
	static boolean foundIngotTin = false;
	static boolean foundIngotSilver = false;
	/**
	 * Index into the list from MinecraftForge.getOreClass up to which smelting recipes exist.
	 * Example: two copper ores registered before any ingot leave this at 0; the ingot then adds
	 * indices 0 and 1 and sets it to 2, so a third ore adds only index 2.
	 */
	static int countIngotCopper = 0;
	static int countIngotTin = 0;
	static int countIngotSilver = 0;

	static boolean foundIngotBronze = false;
	static boolean foundIngotBrass = false;

	/**
	 * Two-ingot results for machine smelting, kept so ore registered after the ingot can reuse
	 * them; null until the matching found flag is set.
	 */
	static ItemStack ingotCopper;
	static ItemStack ingotTin;
	static ItemStack ingotSilver;

	public void registerOre(String oreClass, ItemStack ore) {

		if (oreClass.equals("oreCopper")) {
			ItemStack pulverizedOre = ore.copy();
			pulverizedOre.stackSize = 1;

			// Damage values 3, 4 and 5 of pulverizedOreItem are the pulverized copper, tin and
			// silver here, matching the furnace and machine recipes added in the ingot branches.
			RecipeManager.masterList.addPrimarySmashing(pulverizedOre.itemID,
					pulverizedOre.getItemDamage(), new ItemStack(ThermalExpansionCore.pulverizedOreItem, 1, 3));
			RecipeManager.masterList.addSecondarySmashing(pulverizedOre.itemID,
					pulverizedOre.getItemDamage(), new ItemStack(ThermalExpansionCore.mineralItem, 1, 0), 5);

			// With no ingot yet there is no result stack, so the ore stays beyond the counter and
			// the ingot branch catches it up later.
			if (foundIngotCopper) {
				List ores = MinecraftForge.getOreClass("oreCopper");
				if (!ores.isEmpty()) {
					for (int i = countIngotCopper; i < ores.size(); i++) {
						RecipeManager.masterList.addSmelting(((ItemStack) ores.get(i)).itemID, ((ItemStack) ores.get(i)).getItemDamage(),
								ingotCopper);
						countIngotCopper++;
					}
				}
			}
		}

		if (oreClass.equals("oreTin")) {
			ItemStack pulverizedOre = ore.copy();
			pulverizedOre.stackSize = 1;

			RecipeManager.masterList.addPrimarySmashing(pulverizedOre.itemID,
					pulverizedOre.getItemDamage(), new ItemStack(ThermalExpansionCore.pulverizedOreItem, 1, 4));
			RecipeManager.masterList.addSecondarySmashing(pulverizedOre.itemID,
					pulverizedOre.getItemDamage(), new ItemStack(ThermalExpansionCore.mineralItem, 1, 0), 5);

			if (foundIngotTin) {
				List ores = MinecraftForge.getOreClass("oreTin");
				if (!ores.isEmpty()) {
					for (int i = countIngotTin; i < ores.size(); i++) {
						RecipeManager.masterList.addSmelting(((ItemStack) ores.get(i)).itemID, ((ItemStack) ores.get(i)).getItemDamage(),
								ingotTin);
						countIngotTin++;
					}
				}
			}
		}

		if (oreClass.equals("oreSilver")) {
			ItemStack pulverizedOre = ore.copy();
			pulverizedOre.stackSize = 1;

			RecipeManager.masterList.addPrimarySmashing(pulverizedOre.itemID,
					pulverizedOre.getItemDamage(), new ItemStack(ThermalExpansionCore.pulverizedOreItem, 1, 5));
			RecipeManager.masterList.addSecondarySmashing(pulverizedOre.itemID,
					pulverizedOre.getItemDamage(), new ItemStack(ThermalExpansionCore.mineralItem, 1, 0), 5);

			if (foundIngotSilver) {
				List ores = MinecraftForge.getOreClass("oreSilver");
				if (!ores.isEmpty()) {
					for (int i = countIngotSilver; i < ores.size(); i++) {
						RecipeManager.masterList.addSmelting(((ItemStack) ores.get(i)).itemID, ((ItemStack) ores.get(i)).getItemDamage(),
								ingotSilver);
						countIngotSilver++;
					}
				}
			}
		}

		if (oreClass.equals("ingotCopper")) {
			if (!foundIngotCopper) {
				foundIngotCopper = true;

				// The plain furnace turns the pulverized ore into one ingot while the machine
				// recipe gives two; both are copies, so the registered stack is not changed.
				ItemStack furnaceOre = ore.copy();
				ingotCopper = ore.copy();
				furnaceOre.stackSize = 1;
				ingotCopper.stackSize = 2;

				FurnaceRecipes.instance().addSmelting(ThermalExpansionCore.pulverizedOreItem.itemID, 3, furnaceOre);
				RecipeManager.masterList.addSmelting(ThermalExpansionCore.pulverizedOreItem.itemID, 3, ingotCopper);

				// Add any previously registered ores to the smelting
				// recipes
				List ores = MinecraftForge.getOreClass("oreCopper");
				if (!ores.isEmpty()) {
					for (int i = countIngotCopper; i < ores.size(); i++) {
						RecipeManager.masterList.addSmelting(((ItemStack) ores.get(i)).itemID, ((ItemStack) ores.get(i)).getItemDamage(),
								ingotCopper);
						countIngotCopper++;
					}
				}
			}
		}

		if (oreClass.equals("ingotTin")) {
			if (!foundIngotTin) {
				foundIngotTin = true;

				ItemStack furnaceOre = ore.copy();
				ingotTin = ore.copy();
				furnaceOre.stackSize = 1;
				ingotTin.stackSize = 2;

				FurnaceRecipes.instance().addSmelting(ThermalExpansionCore.pulverizedOreItem.itemID, 4, furnaceOre);
				RecipeManager.masterList.addSmelting(ThermalExpansionCore.pulverizedOreItem.itemID, 4, ingotTin);

				// Add any previously registered ores to the smelting
				// recipes
				List ores = MinecraftForge.getOreClass("oreTin");
				if (!ores.isEmpty()) {
					for (int i = countIngotTin; i < ores.size(); i++) {
						RecipeManager.masterList.addSmelting(((ItemStack) ores.get(i)).itemID, ((ItemStack) ores.get(i)).getItemDamage(),
								ingotTin);
						countIngotTin++;
					}
				}
			}
		}

		if (oreClass.equals("ingotSilver")) {
			if (!foundIngotSilver) {
				foundIngotSilver = true;

				ItemStack furnaceOre = ore.copy();
				ingotSilver = ore.copy();
				furnaceOre.stackSize = 1;
				ingotSilver.stackSize = 2;

				FurnaceRecipes.instance().addSmelting(ThermalExpansionCore.pulverizedOreItem.itemID, 5, furnaceOre);
				RecipeManager.masterList.addSmelting(ThermalExpansionCore.pulverizedOreItem.itemID, 5, ingotSilver);

				// Add any previously registered ores to the smelting
				// recipes
				List ores = MinecraftForge.getOreClass("oreSilver");
				if (!ores.isEmpty()) {
					for (int i = countIngotSilver; i < ores.size(); i++) {
						RecipeManager.masterList.addSmelting(((ItemStack) ores.get(i)).itemID, ((ItemStack) ores.get(i)).getItemDamage(),
								ingotSilver);
						countIngotSilver++;
					}
				}
			}
		}

		// Bronze and brass have no ore list to catch up: alloyItem damage 9 and 11 smelt to one
		// ingot in the furnace and two in the machine, for the first ingot seen only.
		if (oreClass.equals("ingotBronze") && !foundIngotBronze) {
			foundIngotBronze = true;

			ItemStack furnaceOre = ore.copy();
			ItemStack smelterOre = ore.copy();
			furnaceOre.stackSize = 1;
			smelterOre.stackSize = 2;

			FurnaceRecipes.instance().addSmelting(ThermalExpansionCore.alloyItem.itemID, 9, furnaceOre);
			RecipeManager.masterList.addSmelting(ThermalExpansionCore.alloyItem.itemID, 9, smelterOre);
		}

		if (oreClass.equals("ingotBrass") && !foundIngotBrass) {
			foundIngotBrass = true;

			ItemStack furnaceOre = ore.copy();
			ItemStack smelterOre = ore.copy();
			furnaceOre.stackSize = 1;
			smelterOre.stackSize = 2;

			FurnaceRecipes.instance().addSmelting(ThermalExpansionCore.alloyItem.itemID, 11, furnaceOre);
			RecipeManager.masterList.addSmelting(ThermalExpansionCore.alloyItem.itemID, 11, smelterOre);
		}

		// Each rubber wood gets a cutting recipe yielding three planks of damage 3.
		if (oreClass.equals("woodRubber")) {
			ItemStack choppedOre = ore.copy();
			choppedOre.stackSize = 1;

			RecipeManager.masterList.addPrimaryCutting(choppedOre.itemID, choppedOre.getItemDamage(), new ItemStack(Block.planks, 3, 3));
		}
	}

}
