package cofh.thermalexpansion.factory;

import static org.junit.jupiter.api.Assertions.*;

import buildcraft.api.EntityPassiveItem;
import buildcraft.api.IPipeEntry;
import buildcraft.api.Orientations;

import cofh.thermalexpansion.Game;

import org.junit.jupiter.api.Test;

import unnamed.ThermalExpansionCore;
import unnamed.ThermalExpansionFactory;
import unnamed.TileEntity;
import unnamed.aan;
import unnamed.xd;
import unnamed.yr;
import unnamed.yw;

/** Facing and side groups set with a wrench, sided slots, and outputs pushed out. */
class FactorySidesTest {

	/** Another mod's pipe end. */
	static class Pipe extends TileEntity implements IPipeEntry {
		aan got;

		public void entityEntering(EntityPassiveItem item, Orientations orientation) {
			got = item.item;
		}

		public boolean acceptItems() {
			return true;
		}
	}

	static TilePowFurnace furnace(xd world, yw player, int x) {
		aan stack = new aan(ThermalExpansionFactory.factoryBlock, 1, 0);
		stack.a().a(stack, player, world, x, 63, 0, 1);
		return (TilePowFurnace) world.b(x, 64, 0);
	}

	@Test
	void wrenchRotatesAndCyclesSides() {
		xd world = Game.world();
		yw player = Game.player(world, 0.5, 66, 0.5);
		TilePowFurnace tile = furnace(world, player, 0);
		assertEquals(2, tile.facing);
		assertArrayEquals(new byte[] { 0, 0, 0, 1, 2, 1 }, tile.sideConfig);

		player.ap.mainInventory[0] = new aan(ThermalExpansionCore.reconfigToolItem).k();
		ThermalExpansionFactory.factoryBlock.b(world, 0, 64, 0, player);
		assertEquals(5, tile.facing);
		assertArrayEquals(new byte[] { 0, 0, 2, 1, 1, 0 }, tile.sideConfig);

		// Sneaking with a wrench cycles the side under the cursor (the top, looking down): 0, 1, 2, 0.
		player.ap.mainInventory[0] = new aan(new Game.Wrench()).k();
		player.sneaking = true;
		player.pitch = 90;
		int[][] startSize = { { 1, 1 }, { 2, 0 }, { 0, 0 } };
		for (int[] expected : startSize) {
			ThermalExpansionFactory.factoryBlock.b(world, 0, 64, 0, player);
			assertArrayEquals(expected, new int[] { tile.getStartInventorySide(1), tile.getSizeInventorySide(1) });
		}
		assertEquals(0, tile.sideConfig[1]);
	}

	@Test
	void sideRules() {
		xd world = Game.world();
		yw player = Game.player(world, 0.5, 64, -3);
		TilePowFurnace tile = furnace(world, player, 0);
		player.ap.mainInventory[0] = new aan(new Game.Wrench()).k();
		player.sneaking = true;
		// Looking at the front: the facing side keeps group 0.
		ThermalExpansionFactory.factoryBlock.b(world, 0, 64, 0, player);
		assertEquals(0, tile.sideConfig[2]);
		// An active machine does not turn.
		player.sneaking = false;
		tile.isActive = true;
		ThermalExpansionFactory.factoryBlock.b(world, 0, 64, 0, player);
		assertEquals(2, tile.facing);
	}

	@Test
	void everyFiftyTicksOutputsGoOutOnOutputSides() {
		xd world = Game.world();
		yw player = Game.player(world, 0.5, 64, -3);
		// Side 4 (x - 1) of the first furnace is an output side; side 5 of the second is an input side.
		TilePowFurnace tile = furnace(world, player, 0);
		TilePowFurnace next = furnace(world, player, -1);
		tile.inventory[2] = new aan(yr.o, 3, 0).k();
		Game.start().runTicks(49);
		assertEquals(3, tile.inventory[2].stackSize);
		Game.start().runTicks(1);
		assertEquals(2, tile.inventory[2].stackSize);
		assertEquals(1, next.inventory[1].stackSize);
		assertEquals(yr.o.bQ, next.inventory[1].c);

		// A pipe end there takes the item instead.
		Pipe pipe = new Pipe();
		world.setBlockTileEntity(-1, 64, 0, pipe);
		Game.start().runTicks(50);
		assertEquals(1, tile.inventory[2].stackSize);
		assertEquals(yr.o.bQ, pipe.got.c);
		assertEquals(1, pipe.got.stackSize);

		// Not on an input side: with side 4 in group 1 nothing leaves.
		tile.sideConfig[4] = 1;
		Game.start().runTicks(50);
		assertEquals(1, tile.inventory[2].stackSize);
	}
}
