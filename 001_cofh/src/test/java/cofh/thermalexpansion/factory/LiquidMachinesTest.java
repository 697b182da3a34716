/*
 * Runs each liquid machine through whole game ticks and checks exact tank levels, slot contents
 * and stored energy. Tests fill tanks and slots directly, switch power on the machine's block, and
 * send selections the way the machine screen does. The asserted numbers fix each machine's
 * per-item costs, capacities and rates, and the worked figures below are traced from them.
 */
package cofh.thermalexpansion.factory;

import static org.junit.jupiter.api.Assertions.*;

import buildcraft.api.Orientations;

import cofh.thermalexpansion.Game;
import cofh.thermalexpansion.core.network.PacketPayload;
import cofh.thermalexpansion.core.network.PacketUpdate;

import org.junit.jupiter.api.Test;

import unnamed.Block;
import unnamed.Item;
import unnamed.ItemStack;
import unnamed.ThermalExpansionFactory;
import unnamed.xd;

/** The liquid machines, placed from the factory item block and ticked by the world. */
class LiquidMachinesTest {

	/**
	 * Block ids serve as liquid ids in every fill call; a tank given an id it does not hold
	 * returns 0, as the lava fill on the precipitator shows.
	 */
	static final int WATER = Block.waterStill.blockID, LAVA = Block.lavaStill.blockID;

	/** Places the machine of this metadata at x, y, z as a player does (clicking the top of the block below). */
	static <T> T place(xd world, int x, int y, int z, int meta) {
		ItemStack stack = new ItemStack(ThermalExpansionFactory.factoryBlock, 1, meta);
		stack.a().a(stack, Game.player(world, x + 0.5, y + 1, z - 3), world, x, y - 1, z, 1);
		// The cast is unchecked, so a caller naming the wrong tile class fails with
		// ClassCastException at its own assignment, not here.
		return (T) world.b(x, y, z);
	}

	/**
	 * Ticks run on the game that Game.start() returns, not on a world passed in.
	 */
	static void run(int ticks) {
		Game.start().runTicks(ticks);
	}

	/** A selection as the server gets it from the screen. */
	static PacketUpdate select(int selection) {
		// Only intPayload[0] is filled, with the selection index, and tests pass the packet
		// straight to handleSelectionPacket with no network in between.
		PacketPayload payload = new PacketPayload(1, 0, 0);
		payload.intPayload[0] = selection;
		return new PacketUpdate(0, 0, 64, 0, payload);
	}

	@Test
	void glacialPrecipitatorMakesItsSelectionFromWaterWithRedstone() {
		xd world = Game.world();
		TileIceGen ice = place(world, 0, 64, 0, FactoryProps.ICE_GEN);
		// 2000 water in; 50 powered ticks make two Item.aD for 250, leaving 1750.
		ice.fill(Orientations.YPos, 2000, WATER, true);
		world.setPowered(0, 64, 0, true);
		run(50);
		Game.assertStack(new ItemStack(Item.aD, 2), ice.inventory[0]);
		assertEquals(1750, ice.waterQty);

		// Clearing the slot lets the assertion see only the new product; selection 2 then takes
		// 900 of the 1750 for one Block.aT, leaving 850.
		ice.inventory[0] = null;
		ice.handleSelectionPacket(select(2));
		run(200);
		Game.assertStack(new ItemStack(Block.aT), ice.inventory[0]);
		assertEquals(850, ice.waterQty);
	}

	@Test
	void glacialPrecipitatorRunsOnlyWithRedstoneAndEnoughWaterAndTakesWaterBuckets() {
		xd world = Game.world();
		TileIceGen ice = place(world, 0, 64, 0, FactoryProps.ICE_GEN);
		ice.fill(Orientations.YPos, 900, WATER, true);
		// With 900 held, 9100 of room means a 10000 tank; doFill false only measures.
		assertEquals(9100, ice.fill(Orientations.YPos, 10000, WATER, false));
		assertEquals(0, ice.fill(Orientations.YPos, 1000, LAVA, true));
		world.setPowered(0, 64, 0, true);
		// 900 water is not enough to start, even with power.
		run(60);
		assertNull(ice.inventory[0]);

		// Slot 0 also takes a water bucket: within one tick it adds 1000 (900 + 1000 = 1900) and
		// hands back the empty bucket.
		ice.inventory[0] = new ItemStack(Item.bucketWater);
		run(1);
		assertEquals(1900, ice.waterQty);
		Game.assertStack(new ItemStack(Item.bucketEmpty), ice.inventory[0]);
		ice.inventory[0] = null;
		// Unpowered, 60 ticks give nothing even at 1900; powered again, 50 ticks give two, as in
		// the first test.
		world.setPowered(0, 64, 0, false);
		run(60);
		assertNull(ice.inventory[0]);
		world.setPowered(0, 64, 0, true);
		run(50);
		Game.assertStack(new ItemStack(Item.aD, 2), ice.inventory[0]);
	}

	@Test
	void magmaCrucibleMeltsStoneIntoLavaFillsABucketAndFeedsTheExtruder() {
		xd world = Game.world();
		TileLavaGen crucible = place(world, 0, 64, 0, FactoryProps.LAVA_GEN);
		// 40000 covers two melts: one stone costs 20000 and gives 1000 lava, as the asserts below
		// show.
		crucible.getPowerProvider().receiveEnergy(40000);
		crucible.inventory[1] = new ItemStack(Block.stone);
		run(510);
		assertNull(crucible.inventory[1]);
		// A measuring empty reports 300 available yet leaves lavaQty at 1000.
		assertEquals(300, crucible.empty(300, false));
		assertEquals(1000, crucible.lavaQty);
		assertEquals(20000, crucible.getPowerProvider().energyStored);
		// An empty bucket in slot 1 is filled within a tick and takes all 1000.
		crucible.inventory[1] = new ItemStack(Item.bucketEmpty);
		run(1);
		Game.assertStack(new ItemStack(Item.bucketLava), crucible.inventory[1]);
		assertEquals(0, crucible.lavaQty);

		// A neighbouring extruder draws the crucible's lava: of the next 1000, at least 980 have
		// moved over after 510 ticks, and none is lost.
		TileRockGen extruder = place(world, 1, 64, 0, FactoryProps.ROCK_GEN);
		crucible.inventory[1] = new ItemStack(Block.stone);
		run(510);
		assertEquals(1000, crucible.lavaQty + extruder.lavaQty);
		assertTrue(extruder.lavaQty >= 980);
	}

	@Test
	void magmaCrucibleMeltsOnlyRockAndNeedsEnergy() {
		xd world = Game.world();
		TileLavaGen crucible = place(world, 0, 64, 0, FactoryProps.LAVA_GEN);
		crucible.inventory[1] = new ItemStack(Block.sand);
		crucible.getPowerProvider().receiveEnergy(40000);
		run(100);
		Game.assertStack(new ItemStack(Block.sand), crucible.inventory[1]);
		Block[] rocks = { Block.cobblestone, Block.bb };
		// Each rock in turn adds another 1000 lava.
		for (int i = 0; i < 2; i++) {
			crucible.getPowerProvider().receiveEnergy(40000);
			crucible.inventory[1] = new ItemStack(rocks[i]);
			run(510);
			assertNull(crucible.inventory[1]);
			assertEquals(1000 * (i + 1), crucible.lavaQty);
		}
		// Netherrack melts five times as fast.
		assertEquals(36000, crucible.getPowerProvider().energyStored);

		// A fresh crucible with no energy leaves its stone unmelted.
		crucible = place(world, 5, 64, 0, FactoryProps.LAVA_GEN);
		crucible.inventory[1] = new ItemStack(Block.stone);
		run(100);
		assertEquals(0, crucible.lavaQty);
		// The burn ends 20 below zero with the slot empty: no burn starts without a rock.
		crucible.getPowerProvider().receiveEnergy(20);
		run(1);
		crucible.getPowerProvider().receiveEnergy(40000);
		run(600);
		assertEquals(20000, crucible.getPowerProvider().energyStored);
	}

	@Test
	void igneousExtruderMakesItsSelectionFromLavaAndWaterWithRedstone() {
		xd world = Game.world();
		TileRockGen extruder = place(world, 0, 64, 0, FactoryProps.ROCK_GEN);
		extruder.fill(Orientations.YPos, 2000, LAVA, true);
		extruder.fill(Orientations.YPos, 2000, WATER, true);
		world.setPowered(0, 64, 0, true);
		run(100);
		Game.assertStack(new ItemStack(Block.cobblestone, 2, 0), extruder.inventory[0]);

		extruder.inventory[0] = null;
		// The tanks end at 1000 each, so the two cobblestone and the one obsidian together took
		// 1000 of each liquid.
		extruder.handleSelectionPacket(select(2));
		run(150);
		Game.assertStack(new ItemStack(Block.obsidian), extruder.inventory[0]);
		assertEquals(1000, extruder.lavaQty);
		assertEquals(1000, extruder.waterQty);
	}

	@Test
	void igneousExtruderRunsOnlyWithRedstoneAndEmptiesBuckets() {
		xd world = Game.world();
		TileRockGen extruder = place(world, 0, 64, 0, FactoryProps.ROCK_GEN);
		// Slot 0 takes buckets of either liquid; each adds 1000 within a tick and leaves the empty
		// bucket in the slot.
		extruder.inventory[0] = new ItemStack(Item.bucketLava);
		run(1);
		assertEquals(1000, extruder.lavaQty);
		extruder.inventory[0] = new ItemStack(Item.bucketWater);
		run(1);
		assertEquals(1000, extruder.waterQty);
		Game.assertStack(new ItemStack(Item.bucketEmpty), extruder.inventory[0]);
		extruder.inventory[0] = null;
		// Unpowered, 100 ticks give nothing with both tanks at 1000; 50 powered ticks give one
		// cobblestone.
		run(100);
		assertNull(extruder.inventory[0]);
		world.setPowered(0, 64, 0, true);
		run(50);
		Game.assertStack(new ItemStack(Block.cobblestone), extruder.inventory[0]);
	}

	@Test
	void igneousExtruderFillThatOverflowsReturnsWhatItTook() {
		TileRockGen extruder = place(Game.world(), 0, 64, 0, FactoryProps.ROCK_GEN);
		for (int id : new int[] { WATER, LAVA }) {
			// Water and lava have separate 10000 tanks: after 9990, a fill of 20 takes and reports
			// only the 10 that fit.
			extruder.fill(Orientations.YPos, 9990, id, true);
			assertEquals(10, extruder.fill(Orientations.YPos, 20, id, true));
		}
		assertEquals(10000, extruder.waterQty);
		assertEquals(10000, extruder.lavaQty);
	}

	@Test
	void aqueousAccumulatorDrawsFromTwoSourcesAndOffersWaterToItsNeighbour() {
		xd world = Game.world();
		// The precipitator sits on top of the accumulator, and water blocks are placed at two of
		// the accumulator's sides.
		TileWaterGen acc = place(world, 0, 64, 0, FactoryProps.WATER_GEN);
		TileIceGen ice = place(world, 0, 65, 0, FactoryProps.ICE_GEN);
		world.setBlockWithNotify(-1, 64, 0, WATER);
		world.setBlockWithNotify(0, 64, 1, WATER);
		// Two sources give 100 per tick: 1000 in 10 ticks, of which 180 have already been passed
		// up.
		run(10);
		assertEquals(180, ice.waterQty);
		assertEquals(820, acc.waterQty);
		assertEquals(500, acc.empty(500, false));
		assertEquals(820, acc.waterQty);
	}

	@Test
	void aqueousAccumulatorNeedsSkyOrTwoSourcesNotTheNetherAndFillsBuckets() {
		xd world = Game.world();
		TileWaterGen acc = place(world, 0, 64, 0, FactoryProps.WATER_GEN);
		// One source with nothing above gives 1 per tick, so 10 after 10 ticks; stone above then
		// stops it.
		world.setBlockWithNotify(1, 64, 0, WATER);
		run(10);
		assertEquals(10, acc.waterQty);
		world.setBlockWithNotify(0, 70, 0, Block.stone.blockID);
		run(10);
		assertEquals(10, acc.waterQty);

		// In a world flagged as the Nether, even two sources add nothing.
		world.worldProvider.isHellWorld = true;
		world.setBlockWithNotify(-1, 64, 0, WATER);
		run(10);
		assertEquals(10, acc.waterQty);

		world.worldProvider.isHellWorld = false;
		// The stone still covers the machine, yet two sources give 100 per tick: 1010 after 10
		// ticks.
		acc.inventory[0] = new ItemStack(Item.bucketEmpty);
		run(10);
		assertEquals(1010, acc.waterQty);
		// The next tick brings 100 and fills the bucket with 1000: 1010 + 100 - 1000 = 110.
		run(1);
		Game.assertStack(new ItemStack(Item.bucketWater), acc.inventory[0]);
		assertEquals(110, acc.waterQty);
	}
}
