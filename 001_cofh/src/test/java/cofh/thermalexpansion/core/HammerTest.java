package cofh.thermalexpansion.core;

import static org.junit.jupiter.api.Assertions.*;
import static unnamed.ThermalExpansionCore.reconfigToolItem;
import static unnamed.ThermalExpansionFactory.factoryBlock;

import cofh.thermalexpansion.Game;

import org.junit.jupiter.api.Test;

import unnamed.Item;
import unnamed.ItemStack;
import unnamed.aan;
import unnamed.pb;
import unnamed.xd;
import unnamed.yw;

/** The Crescent Hammer turns the vanilla blocks it knows and counts as a wrench. */
class HammerTest {

	/** Places a powered furnace at x, y, z as the player would, from its item block. */
	static TileReconfigRoot placeMachine(xd world, yw player, int x, int y, int z) {
		aan stack = new ItemStack(factoryBlock, 1, 0);
		stack.a().a(stack, player, world, x, y - 1, z, 1);
		return (TileReconfigRoot) world.b(x, y, z);
	}

	static yw holding(yw player, ItemStack stack) {
		player.ap.mainInventory[player.ap.currentItem] = stack;
		return player;
	}

	/** The metadata after the hammer is used on block with meta, or -1 when the hammer refuses. */
	static int hammer(pb block, int meta) {
		xd world = Game.world();
		yw player = holding(Game.player(world, 0, 64, 0), new ItemStack(reconfigToolItem));
		world.setBlockAndMetadataWithNotify(2, 64, 3, block.bO, meta);
		boolean used = player.av().a().onItemUseFirst(player.av(), player, world, 2, 64, 3, 1);
		assertEquals(used ? world.e(2, 64, 3) : meta, world.e(2, 64, 3));
		return used ? world.e(2, 64, 3) : -1;
	}

	@Test
	void turnsEachKnownBlockByItsTypeAndRefusesOthers() {
		assertEquals(3, hammer(pb.V, 2)); // pistons: six facings
		assertEquals(0, hammer(pb.V, 5));
		assertEquals(5, hammer(pb.P, 2)); // dispenser: a horizontal turn
		assertEquals(0, hammer(pb.T, 1)); // rails: straight ones swap, slopes stay
		assertEquals(4, hammer(pb.aG, 4));
		assertEquals(0, hammer(pb.bf, 3)); // pumpkins: four facings
		assertEquals(0, hammer(pb.bx, 7)); // stairs: eight values
		assertEquals(12, hammer(pb.bi, 15)); // repeaters keep their delay
		assertEquals(-1, hammer(pb.t, 3));
		assertEquals(-1, hammer(pb.S, 3)); // the bed has a type but does not turn
	}

	@Test
	void countsAsAWrenchForTheMachines() {
		xd world = Game.world();
		yw player = Game.player(world, 0, 64, 0);
		assertFalse(Utils.isHoldingWrench(player));
		assertFalse(Utils.isHoldingWrench(holding(player, new ItemStack(Item.ingotIron))));
		TileReconfigRoot tile = placeMachine(world, player, 1, 64, 1);
		assertEquals(2, tile.facing);
		assertTrue(Utils.isHoldingWrench(holding(player, new ItemStack(reconfigToolItem))));
		assertTrue(factoryBlock.b(world, 1, 64, 1, player));
		assertEquals(5, tile.facing);
		assertNull(player.openedGui);
	}
}
