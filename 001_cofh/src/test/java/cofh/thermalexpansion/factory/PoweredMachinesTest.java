/*
 * Checks the powered machines' recipes, slot use and energy costs. Each test places one machine at
 * 0, 64, 0 with a fixed energy budget, loads its slots directly, and runs enough ticks for every
 * operation that budget allows. It then asserts the outputs and what energy remains. Slot roles
 * differ by machine, and the asserts fix where each product lands.
 */
package cofh.thermalexpansion.factory;

import static org.junit.jupiter.api.Assertions.*;

import cofh.thermalexpansion.Game;
import cofh.thermalexpansion.core.RecipeManager;

import org.junit.jupiter.api.Test;

import unnamed.Block;
import unnamed.Item;
import unnamed.ItemStack;
import unnamed.ThermalExpansionCore;
import unnamed.ThermalExpansionFactory;
import unnamed.xd;

/** The powered machines, placed from the factory item block and ticked by the world. */
class PoweredMachinesTest {

	/** Places the machine of this metadata as a player does (on top of 0,63,0) and gives it energy. */
	static TileFactoryPowered place(int meta, int energy) {
		xd world = Game.world();
		ItemStack stack = new ItemStack(ThermalExpansionFactory.factoryBlock, 1, meta);
		stack.a().a(stack, Game.player(world, 0.5, 65, -3), world, 0, 63, 0, 1);
		TileFactoryPowered tile = (TileFactoryPowered) world.b(0, 64, 0);
		// Energy is given after placing, to the provider of the tile just created.
		tile.getPowerProvider().receiveEnergy(energy);
		return tile;
	}

	@Test
	void poweredFurnaceSmeltsDustWithEnergyPerItem() {
		// 150 pays for one smelt only: one ingot out, one dust left, the store at 0.
		TileFactoryPowered tile = place(FactoryProps.FURNACE, 150);
		tile.inventory[1] = new ItemStack(ThermalExpansionCore.pulverizedOreItem, 2, 2);
		Game.start().runTicks(200);
		Game.assertStack(new ItemStack(Item.ingotIron), tile.inventory[2]);
		assertEquals(1, tile.inventory[1].stackSize);
		assertEquals(0, tile.getPowerProvider().energyStored);
	}

	@Test
	void pulverizerTurnsIronOreIntoPulverizedIronOre() {
		TileFactoryPowered tile = place(FactoryProps.PULVERIZER, 700);
		tile.inventory[1] = new ItemStack(Block.H, 2, 0);
		Game.start().runTicks(750);
		assertNull(tile.inventory[1]);
		Game.assertStack(new ItemStack(ThermalExpansionCore.pulverizedOreItem, 2, 2), tile.inventory[3]);
	}

	@Test
	void pulverizerSpillsIntoSlotFourGivesByProductsByChanceAndLeavesUnknownItems() {
		// 22400 is used up by the 64 cobblestone (350 each), which is why adding 1000 later reads
		// back exactly 1000.
		TileFactoryPowered tile = place(FactoryProps.PULVERIZER, 22400);
		tile.inventory[1] = new ItemStack(Block.cobblestone, 64, 0);
		// 60 in slot 3 leaves room for 4 results, so the other 60 start slot 4.
		tile.inventory[3] = new ItemStack(Block.sand, 60, 0);
		Game.start().runTicks(9000);
		assertNull(tile.inventory[1]);
		assertEquals(64, tile.inventory[3].stackSize);
		Game.assertStack(new ItemStack(Block.sand, 60, 0), tile.inventory[4]);
		int gravel = tile.inventory[2].stackSize;
		// The by-product is random; only a count strictly between 0 and 64 is required.
		assertTrue(tile.inventory[2].isItemEqual(new ItemStack(Block.F)) && gravel > 0 && gravel < 64);

		tile.getPowerProvider().receiveEnergy(1000);
		// Planks have no recipe here: they stay, and no energy is spent.
		tile.inventory[1] = new ItemStack(Block.planks, 1, 0);
		Game.start().runTicks(400);
		Game.assertStack(new ItemStack(Block.planks, 1, 0), tile.inventory[1]);
		assertEquals(1000, tile.getPowerProvider().energyStored);
	}

	@Test
	void pulverizerAndSawmillStartSlotFourWhenSlotThreeReachesItsItemsStackSize() {
		// Another mod's recipes: four snowballs, which stack to 16, from a snow block.
		RecipeManager.masterList.addPrimarySmashing(Block.blockSnow.blockID, new ItemStack(Item.aD, 4));
		RecipeManager.masterList.addPrimaryCutting(Block.blockSnow.blockID, new ItemStack(Item.aD, 4));
		// Both recipes stay in the static masterList for every later test in the run.
		for (int meta : new int[] { FactoryProps.PULVERIZER, FactoryProps.SAWMILL }) {
			TileFactoryPowered tile = place(meta, 1500);
			tile.inventory[1] = new ItemStack(Block.blockSnow);
			// 14 leave room for 2 of the 4 results; the other 2 go to slot 4.
			tile.inventory[3] = new ItemStack(Item.aD, 14);
			Game.start().runTicks(400);
			assertNull(tile.inventory[1]);
			Game.assertStack(new ItemStack(Item.aD, 16), tile.inventory[3]);
			Game.assertStack(new ItemStack(Item.aD, 2), tile.inventory[4]);
		}
	}

	@Test
	void sawmillCutsALogIntoItsPlanksAndSawdustAndObjectsIntoPlanks() {
		TileFactoryPowered tile = place(FactoryProps.SAWMILL, 1500);
		tile.inventory[1] = new ItemStack(Block.J, 1, 2);
		Game.start().runTicks(320);
		assertNull(tile.inventory[1]);
		Game.assertStack(new ItemStack(Block.planks, 6, 2), tile.inventory[3]);
		Game.assertStack(new ItemStack(ThermalExpansionCore.mineralItem, 1, 5), tile.inventory[2]);
		tile.inventory[1] = new ItemStack(Block.au);
		// Clearing slot 3 lets the check see only the metadata-0 planks of the second cut.
		tile.inventory[3] = null;
		Game.start().runTicks(320);
		Game.assertStack(new ItemStack(Block.planks, 8, 0), tile.inventory[3]);
	}

	@Test
	void smelterTakesSandInEitherSlotAndGivesTwoIngotsAndSlag() {
		TileFactoryPowered tile = place(FactoryProps.SMELTER, 900);
		// Sand sits in slot 1 here and in slot 2 in the second run; 900 pays for both smeltings.
		tile.inventory[1] = new ItemStack(Block.sand);
		tile.inventory[2] = new ItemStack(Block.H);
		Game.start().runTicks(500);
		assertNull(tile.inventory[1]);
		assertNull(tile.inventory[2]);
		Game.assertStack(new ItemStack(Item.ingotIron, 2), tile.inventory[4]);
		Game.assertStack(new ItemStack(ThermalExpansionCore.mineralItem, 1, 3), tile.inventory[3]);

		tile.inventory[1] = new ItemStack(ThermalExpansionCore.pulverizedOreItem, 1, 1);
		tile.inventory[2] = new ItemStack(Block.sand);
		// Slot 4 is emptied so the gold does not meet the iron, while slot 3 keeps its slag and
		// reaches 2.
		tile.inventory[4] = null;
		Game.start().runTicks(500);
		Game.assertStack(new ItemStack(Item.ingotGold, 2), tile.inventory[4]);
		assertEquals(2, tile.inventory[3].stackSize);
	}

	@Test
	void smelterNeedsSand() {
		TileFactoryPowered tile = place(FactoryProps.SMELTER, 900);
		tile.inventory[1] = new ItemStack(Block.H);
		// With cobblestone instead of sand, nothing is consumed and all 900 energy stays.
		tile.inventory[2] = new ItemStack(Block.cobblestone);
		Game.start().runTicks(500);
		Game.assertStack(new ItemStack(Block.H), tile.inventory[1]);
		assertNull(tile.inventory[4]);
		assertEquals(900, tile.getPowerProvider().energyStored);
	}
}
