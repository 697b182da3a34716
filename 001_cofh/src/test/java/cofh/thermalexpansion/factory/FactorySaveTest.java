/*
 * Checks what happens to a machine's contents when its block is removed and when its tile is
 * written to a tag and rebuilt. place puts a factory block of the given meta at (x, 64, 0), placed
 * by a player standing three blocks toward negative z. reload writes a tile to a fresh tag and
 * creates a new tile from that tag, so the tests compare the copy against what the original held.
 */
package cofh.thermalexpansion.factory;

import static org.junit.jupiter.api.Assertions.*;

import cofh.thermalexpansion.Game;

import org.junit.jupiter.api.Test;

import unnamed.NBTTagCompound;
import unnamed.ThermalExpansionFactory;
import unnamed.aan;
import unnamed.fq;
import unnamed.kw;
import unnamed.pb;
import unnamed.xd;
import unnamed.yr;
import unnamed.yw;

/** A broken machine drops its stacks; a saved machine comes back whole. */
class FactorySaveTest {

	static kw place(xd world, int x, int meta) {
		yw player = Game.player(world, x + 0.5, 64, -3);
		aan stack = new aan(ThermalExpansionFactory.factoryBlock, 1, meta);
		stack.a().a(stack, player, world, x, 63, 0, 1);
		return world.b(x, 64, 0);
	}

	@Test
	void brokenMachineDropsItsStacks() {
		xd world = Game.world();
		TilePowFurnace furnace = (TilePowFurnace) place(world, 0, 0);
		// Two stacks of 5 and 7 go in, the second with an extra int tag. Removing the block leaves
		// two dropped entities in slot order, and the tag value 9 survives on the dropped copy.
		furnace.inventory[1] = new aan(pb.H, 5, 0).k();
		furnace.inventory[2] = new aan(yr.o, 7, 0).k();
		NBTTagCompound tag = new NBTTagCompound();
		tag.a("k", 9);
		furnace.inventory[2].d(tag);
		world.setBlockWithNotify(0, 64, 0, 0);
		assertNull(world.b(0, 64, 0));
		assertEquals(2, world.loadedEntityList.size());
		aan ore = ((fq) world.loadedEntityList.get(0)).a, ingot = ((fq) world.loadedEntityList.get(1)).a;
		assertEquals(pb.H.bO, ore.c);
		assertEquals(5, ore.stackSize);
		assertEquals(7, ingot.stackSize);
		assertEquals(9, ingot.o().f("k"));

		// The Precipitator drops its output but not the products shown for selection.
		TileIceGen ice = (TileIceGen) place(world, 1, 4);
		ice.inventory[0] = new aan(yr.aD, 4, 0).k();
		world.setBlockWithNotify(1, 64, 0, 0);
		assertEquals(3, world.loadedEntityList.size());
		assertEquals(yr.aD.bQ, ((fq) world.loadedEntityList.get(2)).a.c);
	}

	@Test
	void savedMachineKeepsSlotsEnergyTanksFacingAndSides() {
		xd world = Game.world();
		TilePowFurnace furnace = (TilePowFurnace) place(world, 0, 0);
		furnace.inventory[1] = new aan(pb.H, 5, 0).k();
		furnace.getPowerProvider().receiveEnergy(4000);
		// Facing 2 turns to 5 and the side bytes rotate from 0, 0, 0, 1, 2, 1 to 0, 0, 2, 1, 1, 0.
		// incrSide(1) then raises the top to 1, giving the 0, 1, 2, 1, 1, 0 expected after reload.
		furnace.rotateBlock();
		furnace.incrSide(1);
		TilePowFurnace furnace2 = (TilePowFurnace) reload(furnace);
		assertEquals(5, furnace2.inventory[1].stackSize);
		assertEquals(pb.H.bO, furnace2.inventory[1].c);
		assertNull(furnace2.inventory[2]);
		assertEquals(4000, furnace2.getPowerProvider().energyStored);
		assertEquals(5, furnace2.facing);
		assertArrayEquals(new byte[] { 0, 1, 2, 1, 1, 0 }, furnace2.sideConfig);

		TileRockGen rock = (TileRockGen) place(world, 1, 6);
		// 3000 lava and 5000 water scaled to 60 read 18 and 30, which fits tanks of 10000 each.
		rock.fill(null, 3000, TileRockGen.LAVA_ID, true);
		rock.fill(null, 5000, TileRockGen.WATER_ID, true);
		TileRockGen rock2 = (TileRockGen) reload(rock);
		assertEquals(18, rock2.getLiquidScaled(TileRockGen.LAVA_ID, 60));
		assertEquals(30, rock2.getLiquidScaled(TileRockGen.WATER_ID, 60));
	}

	static kw reload(kw tile) {
		NBTTagCompound tag = new NBTTagCompound();
		tile.b(tag);
		return kw.createAndLoadEntity(tag);
	}
}
