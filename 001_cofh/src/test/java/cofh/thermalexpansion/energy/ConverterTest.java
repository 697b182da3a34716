/*
 * Exercises the IC2 energy blocks: each placed metadata value yields the rectifier or an LV, MV or
 * HV inverter, and ticking the world moves energy between them and nearby BuildCraft power
 * receptors. place aims the placement one block lower and reads the tile back, and pp reaches a
 * tile's PowerProvider. Each test sets stored energy directly, ticks, and then checks where the
 * energy went. The furnace helper borrowed from EnergyStorageTest supplies a plain receptor beside
 * the rectifier.
 */
package cofh.thermalexpansion.energy;

import static org.junit.jupiter.api.Assertions.*;

import buildcraft.api.PowerProvider;

import cofh.thermalexpansion.Game;
import cofh.thermalexpansion.energy.ic2.*;

import ic2.api.Direction;

import org.junit.jupiter.api.Test;

import unnamed.*;

/** The rectifier and the inverters (mod_IC2 is loaded). */
class ConverterTest {

	/**
	 * The tile is read back at (x, y, z) after a placement aimed one block lower; assertTrue fails
	 * the test if that placement returns false.
	 */
	static kw place(xd w, int meta, int x, int y, int z) {
		aan stack = new ItemStack(ThermalExpansionEnergy.energyIC2Block, 1, meta);
		assertTrue(stack.a().a(stack, Game.player(w, 0, 0, 0), w, x, y - 1, z, 1));
		return w.b(x, y, z);
	}

	static PowerProvider pp(kw tile) {
		return ((buildcraft.api.IPowerReceptor) tile).getPowerProvider();
	}

	@Test
	void inverterFeedsRectifierThroughTheNetAndRectifierFeedsAFurnace() {
		xd w = Game.world();
		kw rect = place(w, 0, 0, 1, 0);
		assertTrue(rect instanceof TileEnergyRectifier);
		assertTrue(place(w, 2, 5, 1, 0) instanceof TileEnergyInverterMV);
		assertTrue(place(w, 3, 7, 1, 0) instanceof TileEnergyInverterHV);
		kw inv = place(w, 1, 1, 1, 0);
		assertTrue(inv instanceof TileEnergyInverterLV);
		PowerProvider furnace = EnergyStorageTest.furnace(w, 0, 0, 0);
		// 240 goes into the LV inverter, and after two ticks 60 has left it: 30 sits in the
		// rectifier and 30 in the furnace below it.
		pp(inv).receiveEnergy(240);
		w.tick();
		w.tick();
		assertEquals(180, pp(inv).energyStored);
		assertEquals(30, pp(rect).energyStored);
		assertEquals(30, furnace.energyStored);
		assertTrue(((TileEnergyRectifier) rect).isActive && ((TileEnergyInverter) inv).isActive);
	}

	@Test
	void rectifierTakesWhatFitsAndInverterKeepsWhatTheNetCouldNotDeliver() {
		xd w = Game.world();
		TileEnergyRectifier rect = (TileEnergyRectifier) place(w, 0, 0, 1, 0);
		kw inv = place(w, 1, 1, 1, 0);
		// With 990 stored there is room for 10, so the inverter gives up only 10 of its 240, and
		// the then full rectifier returns the whole 7 offered to injectEnergy.
		pp(rect).energyStored = 990;
		assertTrue(rect.demandsEnergy());
		pp(inv).energyStored = 240;
		w.tick();
		assertEquals(1000, pp(rect).energyStored);
		assertEquals(230, pp(inv).energyStored);
		assertFalse(rect.demandsEnergy());
		assertEquals(7, rect.injectEnergy(Direction.XP, 7));

		// below one packet nothing goes out
		pp(rect).energyStored = 0;
		pp(inv).energyStored = 29;
		w.tick();
		assertEquals(29, pp(inv).energyStored);
		assertEquals(0, pp(rect).energyStored);
	}

	@Test
	void rectifierWaitsForTheReceptorsMinimumAndGivesWhatItRequests() {
		xd w = Game.world();
		kw rect = place(w, 0, 0, 1, 0);
		kw inv = place(w, 3, 0, 0, 0);
		w.setPowered(0, 0, 0, true); // the HV inverter only takes MJ: at least 480, at most its room
		pp(rect).energyStored = 479;
		w.tick();
		assertEquals(0, pp(inv).energyStored);
		// With 1000 in the rectifier and 3840 minus 3000 = 840 of room, the inverter gets 840 and
		// the rectifier keeps 160.
		pp(rect).energyStored = 1000;
		pp(inv).energyStored = 3000;
		w.tick();
		assertEquals(3840, pp(inv).energyStored);
		assertEquals(160, pp(rect).energyStored);
	}

	@Test
	void redstoneStopsBoth() {
		xd w = Game.world();
		kw rect = place(w, 0, 0, 1, 0);
		kw inv = place(w, 1, 1, 1, 0);
		PowerProvider furnace = EnergyStorageTest.furnace(w, 0, 0, 0);
		pp(rect).energyStored = 100;
		pp(inv).energyStored = 240;
		// Both machines are powered, so neither stored amount changes, the furnace gets nothing,
		// and both machines clear isActive.
		w.setPowered(0, 1, 0, true);
		w.setPowered(1, 1, 0, true);
		w.tick();
		assertEquals(100, pp(rect).energyStored);
		assertEquals(240, pp(inv).energyStored);
		assertEquals(0, furnace.energyStored);
		assertFalse(((TileEnergyRectifier) rect).isActive || ((TileEnergyInverter) inv).isActive);
	}
}
