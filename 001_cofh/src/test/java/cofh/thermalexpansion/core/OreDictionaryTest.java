/*
 * Registers ores and ingots under dictionary names, before and after the game starts. It then
 * checks through RecipeManager.masterList and the furnace that each ore gets pulverizing, smelting
 * and the rare-earth by-product.
 */
package cofh.thermalexpansion.core;

import static cofh.thermalexpansion.core.RecipesTest.s;
import static cofh.thermalexpansion.Game.assertStack;
import static org.junit.jupiter.api.Assertions.*;
import static unnamed.ThermalExpansionCore.*;

import cofh.thermalexpansion.Game;

import forge.MinecraftForge;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import unnamed.Block;
import unnamed.FurnaceRecipes;
import unnamed.ItemStack;
import unnamed.aan;
import unnamed.yr;

/** Ores and ingots another mod registers in the ore dictionary get the core's recipes. */
class OreDictionaryTest {

	/**
	 * Two test items; their damage values tell the ores and ingots apart.
	 */
	static final yr ORE = new yr(4000), INGOT = new yr(4001);
	static RecipeManager machines;

	@BeforeAll
	static void start() {
		// Silver comes from a mod loaded before the core: the core's handler hears it late.
		MinecraftForge.registerOre("oreSilver", new ItemStack(ORE, 1, 2));
		MinecraftForge.registerOre("ingotSilver", new ItemStack(INGOT, 1, 2));
		Game.start();
		machines = RecipeManager.masterList;
	}

	/** The ore pulverizes into pulverized ore (rare earth 5 %); both smelt into the ingot (furnace 1, machine 2). */
	static void oreRecipes(aan ore, int pulverized, aan ingot) {
		assertStack(s(pulverizedOreItem, pulverized), machines.getPrimarySmashingResult(ore));
		assertStack(s(mineralItem, 0), machines.getSecondarySmashingResult(ore));
		assertEquals(5, machines.getSecondarySmashingChance(ore));
		assertStack(ingot, FurnaceRecipes.smelting().getSmeltingResult(s(pulverizedOreItem, pulverized)));
		// Machine smelting doubles the furnace result: one ingot becomes two, keeping the ingot's
		// damage.
		ingot = new ItemStack(ingot.itemID, 2, ingot.getItemDamage());
		assertStack(ingot, machines.getSmeltingResult(s(pulverizedOreItem, pulverized)));
		assertStack(ingot, machines.getSmeltingResult(ore));
	}

	@Test
	void oreBeforeIngot() {
		MinecraftForge.registerOre("oreCopper", new ItemStack(ORE, 5, 0));
		// The registered sizes 5 and 7 do not carry into results, which are compared as stacks of
		// 1 or 2.
		MinecraftForge.registerOre("ingotCopper", new ItemStack(INGOT, 7, 0));
		oreRecipes(s(ORE, 0), 3, s(INGOT, 0));
		// Silver, registered before start, maps to pulverized ore damage 5, and copper maps to 3.
		oreRecipes(s(ORE, 2), 5, s(INGOT, 2));
		String metal = "Copper"; // a name built at runtime, as from another mod's config
		MinecraftForge.registerOre("ore" + metal, new ItemStack(ORE, 1, 7));
		// A second copper ore reuses damage 3 and the first copper ingot.
		oreRecipes(s(ORE, 7), 3, s(INGOT, 0));
	}

	@Test
	void ingotBeforeOreAndOnlyTheFirstIngotCounts() {
		MinecraftForge.registerOre("ingotTin", new ItemStack(INGOT, 1, 1));
		MinecraftForge.registerOre("oreTin", new ItemStack(ORE, 1, 1));
		// This second tin ingot, INGOT:9, never becomes a result; both tin ores smelt to INGOT:1.
		MinecraftForge.registerOre("ingotTin", new ItemStack(INGOT, 1, 9));
		// A later ore under the same name shares pulverized damage 4.
		MinecraftForge.registerOre("oreTin", new ItemStack(ORE, 1, 8));
		oreRecipes(s(ORE, 1), 4, s(INGOT, 1));
		oreRecipes(s(ORE, 8), 4, s(INGOT, 1));
	}

	@Test
	void alloyIngotsAndRubberWood() {
		MinecraftForge.registerOre("ingotBronze", new ItemStack(INGOT, 3, 3));
		MinecraftForge.registerOre("ingotBrass", new ItemStack(INGOT, 3, 4));
		// Only the first bronze ingot, INGOT:3, is used for alloy dust 9.
		MinecraftForge.registerOre("ingotBronze", new ItemStack(INGOT, 3, 5));
		MinecraftForge.registerOre("woodRubber", new ItemStack(ORE, 4, 6));
		assertStack(s(INGOT, 3), FurnaceRecipes.smelting().getSmeltingResult(s(alloyItem, 9)));
		assertStack(new ItemStack(INGOT, 2, 3), machines.getSmeltingResult(s(alloyItem, 9)));
		assertStack(s(INGOT, 4), FurnaceRecipes.smelting().getSmeltingResult(s(alloyItem, 11)));
		assertStack(new ItemStack(INGOT, 2, 4), machines.getSmeltingResult(s(alloyItem, 11)));
		// A single rubber wood, though registered as a stack of 4, saws to 3 planks of damage 3.
		assertStack(new ItemStack(Block.planks, 3, 3), machines.getPrimaryCuttingResult(s(ORE, 6)));
	}
}
