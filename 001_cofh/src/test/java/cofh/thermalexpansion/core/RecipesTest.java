/*
 * Each check builds a grid or a single stack with the helpers below and compares the game's result
 * by item, damage and size.
 */
package cofh.thermalexpansion.core;

import static org.junit.jupiter.api.Assertions.*;
import static unnamed.ThermalExpansionCore.*;

import cofh.thermalexpansion.Game;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import unnamed.Block;
import unnamed.CraftingManager;
import unnamed.FurnaceRecipes;
import unnamed.Item;
import unnamed.ItemStack;
import unnamed.aan;

/** The core's crafting and furnace recipes through the game's crafting manager and furnace. */
class RecipesTest {

	@BeforeAll
	static void start() {
		Game.start();
	}

	static aan s(Object itemOrBlock, int damage) {
		return itemOrBlock instanceof Item ? new ItemStack((Item) itemOrBlock, 1, damage) : new ItemStack((Block) itemOrBlock, 1, damage);
	}

	/** The result of a 3x3 grid given row by row (null: empty cell). */
	static aan craft(aan... cells) {
		// copyOf pads the cells with null to nine, so craft(a, b, c) fills only the top row.
		return CraftingManager.getInstance().findMatchingRecipe(java.util.Arrays.copyOf(cells, 9));
	}

	static aan smelt(Object itemOrBlock, int damage) {
		return FurnaceRecipes.smelting().getSmeltingResult(s(itemOrBlock, damage));
	}

	@Test
	void craftsAndSmeltsTheCoreRecipes() {
		aan i = s(Item.ingotIron, 0), g = s(Item.ingotGold, 0), m5 = s(mineralItem, 5), m4 = s(mineralItem, 4);
		// Iron in both top corners and the bottom middle, gold in the centre.
		Game.assertStack(new ItemStack(reconfigToolItem), craft(i, null, i, null, g, null, null, i, null));
		Game.assertStack(new ItemStack(Item.gunpowder), craft(s(Item.coal, 0), s(mineralItem, 2), null, s(mineralItem, 1)));
		// The same two minerals in another arrangement, with coal of damage 1, still give
		// gunpowder.
		Game.assertStack(new ItemStack(Item.gunpowder), craft(null, s(mineralItem, 1), s(Item.coal, 1), s(mineralItem, 2)));
		// Three of mineral 4 in the bottom row give three paper.
		Game.assertStack(new ItemStack(Item.paper, 3), craft(null, null, null, null, null, null, m4, m4, m4));
		// Eight of mineral 5 around an empty centre give one of mineral 6.
		Game.assertStack(s(mineralItem, 6), craft(m5, m5, m5, m5, null, m5, m5, m5, m5));
		Game.assertStack(s(Item.coal, 1), smelt(mineralItem, 6));
		aan glass = s(Block.glass, 0), piston = s(Block.pistonBase, 0), r = s(Item.redstone, 0);
		Game.assertStack(s(componentItem, 0), craft(null, glass, null, piston, i, piston, null, glass, null));
		// The component is also made with the glass and pistons swapped between the vertical and
		// horizontal pairs.
		Game.assertStack(s(componentItem, 0), craft(null, piston, null, glass, i, glass, null, piston, null));
		Game.assertStack(s(componentItem, 1), craft(null, r, null, r, g, r, null, r, null));
		// Two of pulverized 1 and one of pulverized 0 give four of alloy dust 1.
		Game.assertStack(new ItemStack(alloyItem, 4, 1), craft(s(pulverizedOreItem, 1), s(pulverizedOreItem, 0), s(pulverizedOreItem, 1)));
		Game.assertStack(new ItemStack(alloyItem, 1, 7), craft(s(pulverizedOreItem, 0), s(alloyItem, 5), r));
		aan a11 = s(alloyItem, 11);
		// Four of dust 11 give two of dust 9, and two of dust 9 give four of dust 11.
		Game.assertStack(new ItemStack(alloyItem, 2, 9), craft(a11, a11, a11, a11));
		Game.assertStack(new ItemStack(alloyItem, 4, 11), craft(s(alloyItem, 9), s(alloyItem, 9)));
		// Dusts 1, 3, 5 and 7 each smelt to the damage one less, for example 5 to ingot 4.
		for (int dust = 1; dust <= 7; dust += 2) {
			Game.assertStack(s(alloyItem, dust - 1), smelt(alloyItem, dust));
		}
		Game.assertStack(s(Item.ingotGold, 0), smelt(pulverizedOreItem, 1));
		Game.assertStack(s(Item.ingotIron, 0), smelt(pulverizedOreItem, 2));
	}
}
