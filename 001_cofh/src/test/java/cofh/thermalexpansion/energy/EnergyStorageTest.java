/*
 * Covers the energy cell. Placement sets its facing toward the player, or away from solid blocks
 * when there is no player. Ticks push stored energy out of the facing side only and light the
 * block while the cell is active, and redstone halts it. Clicks with the reconfig tool rotate it,
 * and sneaking clicks with a wrench cycle side groups. A save keeps the cell's level and energy,
 * and a right-click opens its screen only in a server world. place, add and furnace are shared
 * helpers; ConverterTest also uses furnace to put a meta 0 factory block beside a converter and
 * read its power provider.
 */
package cofh.thermalexpansion.energy;

import static org.junit.jupiter.api.Assertions.*;

import buildcraft.api.PowerProvider;

import cofh.thermalexpansion.Game;

import org.junit.jupiter.api.Test;

import unnamed.*;

/** The energy cell and its screen. */
class EnergyStorageTest {

	/**
	 * Aims the placement one block lower so the cell lands at (x, y, z); the player passed in
	 * decides the facing, so a player on the negative z side gives facing 2.
	 */
	static TileEnergyStorage place(xd w, yw p, int meta, int x, int y, int z) {
		aan stack = new ItemStack(ThermalExpansionEnergy.energyBlock, 1, meta);
		assertTrue(stack.a().a(stack, p, w, x, y - 1, z, 1));
		return (TileEnergyStorage) w.b(x, y, z);
	}

	/**
	 * Sets the block without a player and casts the tile at that spot to a BuildCraft receptor; a
	 * block without such a tile fails on the cast.
	 */
	static PowerProvider add(xd w, int id, int meta, int x, int y, int z) {
		w.setBlockAndMetadataWithNotify(x, y, z, id, meta);
		return ((buildcraft.api.IPowerReceptor) w.b(x, y, z)).getPowerProvider();
	}

	static PowerProvider furnace(xd w, int x, int y, int z) {
		return add(w, ThermalExpansionFactory.factoryBlock.bO, 0, x, y, z);
	}

	@Test
	void cellFacesPlayerStoresAndPushesOutOfItsFacingOnly() {
		xd w = Game.world();
		TileEnergyStorage cell = place(w, Game.player(w, 0.5, 1, -3), 0, 0, 1, 0);
		assertTrue(cell instanceof TileEnergyStorageIron);
		assertEquals(2, cell.facing);
		PowerProvider front = furnace(w, 0, 1, -1), back = furnace(w, 0, 1, 1);
		// After 25000 goes in, one tick sends 50 to the furnace at z - 1, in front of facing 2,
		// and none to the one behind, which leaves 24950.
		cell.getPowerProvider().receiveEnergy(25000);
		w.tick();
		assertEquals(50, front.energyStored);
		assertEquals(0, back.energyStored);
		assertEquals(24950, cell.getPowerProvider().energyStored);
		assertTrue(cell.isActive);
		assertEquals(7, ThermalExpansionEnergy.energyBlock.getLightValue(w, 0, 1, 0));
	}

	@Test
	void storageLimitsTierTransferAndReceptorMinimum() {
		xd w = Game.world();
		w.setBlockAndMetadataWithNotify(0, 0, 0, ThermalExpansionEnergy.energyBlock.bO, 0);
		TileEnergyStorage iron = (TileEnergyStorage) w.b(0, 0, 0);
		// powerRequest is 50 while there is room, and at 49980 it shrinks to the 20 left.
		assertEquals(50, iron.powerRequest());
		iron.getPowerProvider().energyStored = 49980;
		assertEquals(20, iron.powerRequest());

		// facing 0 (down) with no solid neighbour; an HV inverter below wants at least 480
		int ic2 = ThermalExpansionEnergy.energyIC2Block.bO;
		// Meta 1 and 2 sit at x = 4 and 8. With 479 stored nothing reaches the HV inverter below,
		// which takes at least 480. With 5000 stored one tick gives 150 from meta 1 and 500 from
		// meta 2.
		for (int meta = 1; meta < 3; meta++) {
			w.setBlockAndMetadataWithNotify(meta * 4, 1, 0, ThermalExpansionEnergy.energyBlock.bO, meta);
			TileEnergyStorage cell = (TileEnergyStorage) w.b(meta * 4, 1, 0);
			assertEquals(0, cell.facing);
			assertEquals(0, cell.getPowerProvider().energyStored);
			PowerProvider inv = add(w, ic2, 3, meta * 4, 0, 0);
			cell.getPowerProvider().energyStored = 479;
			w.tick();
			assertEquals(0, inv.energyStored);
			cell.getPowerProvider().energyStored = 5000;
			w.tick();
			assertEquals(meta == 1 ? 150 : 500, inv.energyStored);
		}
	}

	@Test
	void redstoneStopsTheCellAndClearsActive() {
		xd w = Game.world();
		TileEnergyStorage cell = place(w, Game.player(w, 0.5, 1, -3), 0, 0, 1, 0);
		PowerProvider front = furnace(w, 0, 1, -1);
		cell.getPowerProvider().energyStored = 50000;
		w.tick();
		// The first tick already sent 50. Once the cell is powered the second tick sends nothing,
		// so the furnace stays at 50, isActive clears and the light drops from 7 to 0.
		w.setPowered(0, 1, 0, true);
		w.tick();
		assertEquals(50, front.energyStored);
		assertFalse(cell.isActive);
		assertEquals(0, ThermalExpansionEnergy.energyBlock.getLightValue(w, 0, 1, 0));
	}

	@Test
	void wrenchRotatesAndSneakingWrenchCyclesTheSideUnderTheCursor() {
		xd w = Game.world();
		yw p = Game.player(w, 0.5, 2.5, 0.5);
		p.pitch = 90; // looks down at the top side (1)
		TileEnergyStorage cell = place(w, p, 0, 0, 1, 0);
		Block block = ThermalExpansionEnergy.energyBlock;
		p.ap.mainInventory[0] = new ItemStack(ThermalExpansionCore.reconfigToolItem);
		// Each click with the reconfig tool moves facing one step from its start of 2, giving (2 +
		// i) % 6 after click i, so six clicks return it to 2.
		for (int i = 1; i <= 6; i++) {
			assertTrue(block.b(w, 0, 1, 0, p));
			assertEquals((2 + i) % 6, cell.facing);
		}
		p.sneaking = true;
		assertFalse(block.b(w, 0, 1, 0, p)); // the reconfig tool does not cycle sides
		assertEquals(1, cell.sideConfig[1]);
		// A sneaking click with the test wrench on the top side changes it from group 1 to 0. Once
		// facing is set to 1, the same click still returns true but leaves the top at 0, and no
		// screen opens at any point.
		p.ap.mainInventory[0] = new ItemStack(new Game.Wrench());
		assertTrue(block.b(w, 0, 1, 0, p));
		assertEquals(0, cell.sideConfig[1]);
		cell.facing = 1; // the facing side does not cycle
		assertTrue(block.b(w, 0, 1, 0, p));
		assertEquals(0, cell.sideConfig[1]);
		assertNull(p.openedGui);
	}

	@Test
	void placedWithoutPlayerFacesAwayFromSolidNeighbour() {
		xd w = Game.world();
		int id = ThermalExpansionEnergy.energyBlock.bO;
		// Stone at z - 1 gives facing 3, away from it. At x = 5, stone at z - 1, z + 1 and x + 1
		// leaves the x - 1 side open, so the facing is 4.
		w.setBlockWithNotify(0, 0, -1, pb.stone.bO);
		w.setBlockAndMetadataWithNotify(0, 0, 0, id, 0);
		assertEquals(3, ((TileEnergyStorage) w.b(0, 0, 0)).facing);
		w.setBlockWithNotify(5, 0, -1, pb.stone.bO);
		w.setBlockWithNotify(5, 0, 1, pb.stone.bO);
		w.setBlockWithNotify(6, 0, 0, pb.stone.bO);
		w.setBlockAndMetadataWithNotify(5, 0, 0, id, 1);
		assertEquals(4, ((TileEnergyStorage) w.b(5, 0, 0)).facing);
	}

	@Test
	void saveAndLoadKeepLevelAndEnergy() {
		xd w = Game.world();
		w.setBlockAndMetadataWithNotify(0, 0, 0, ThermalExpansionEnergy.energyBlock.bO, 1);
		TileEnergyStorage cell = (TileEnergyStorage) w.b(0, 0, 0);
		cell.getPowerProvider().energyStored = 1234;
		cell.setFacing(4);
		// The cell is written to a tag and rebuilt through createAndLoadEntity; meta 1 comes back
		// as the gold subclass at level 1 with a 500000 cap, 1234 stored and facing 4.
		NBTTagCompound tag = new NBTTagCompound();
		cell.b(tag);
		TileEnergyStorage back = (TileEnergyStorage) kw.createAndLoadEntity(tag);
		assertTrue(back instanceof TileEnergyStorageGold);
		assertEquals(1, back.storageLevel);
		assertEquals(1234, back.getPowerProvider().energyStored);
		assertEquals(500000, back.getPowerProvider().maxEnergyStored);
		assertEquals(4, back.facing);
	}

	@Test
	void rightClickOpensScreenThatDrawsBarAndTitle() {
		xd w = Game.world();
		yw p = Game.player(w, 0.5, 1, -3);
		TileEnergyStorage cell = place(w, p, 0, 0, 1, 0);
		cell.getPowerProvider().energyStored = 25000;
		assertTrue(ThermalExpansionEnergy.energyBlock.b(w, 0, 1, 0, p));
		GuiEnergyStorage gui = (GuiEnergyStorage) p.openedGui;
		assertTrue(p.openContainer instanceof ContainerEnergyStorage);
		assertEquals(36, p.openContainer.e.size());
		assertTrue(p.openContainer.b(p));
		// The 176 x 166 background is centred on the 427 x 240 screen at 125, 37; the second rect
		// at 205, 80 is the level bar, 16 wide and 27 high at 25000 stored.
		gui.drawScreen(0, 0, 0);
		int tex = Game.start().p.textures.get("/cofh/thermalexpansion/gui/energy/energy_storage.png");
		assertArrayEquals(new int[] { 125, 37, 0, 0, 176, 166, tex }, gui.drawn.get(0));
		assertArrayEquals(new int[] { 205, 80, 176, 27, 16, 27, tex }, gui.drawn.get(1));
		assertEquals("Energy Storage Mk I@38,6", gui.u.drawn.get(0));

		// With 0 stored only the background is drawn; after the block is removed, the container's
		// check against the player returns false.
		cell.getPowerProvider().energyStored = 0;
		gui.drawn.clear();
		gui.drawScreen(0, 0, 0);
		assertEquals(1, gui.drawn.size());
		w.setBlockWithNotify(0, 1, 0, 0);
		assertFalse(p.openContainer.b(p));
	}

	@Test
	void clientWorldOpensNoScreen() {
		// In a client world the right-click still counts as handled, but no screen opens.
		xd w = new WorldClient();
		Game.start().f = w;
		w.setBlockAndMetadataWithNotify(0, 0, 0, ThermalExpansionEnergy.energyBlock.bO, 2);
		yw p = Game.player(w, 0.5, 1, -3);
		assertTrue(ThermalExpansionEnergy.energyBlock.b(w, 0, 0, 0, p));
		assertNull(p.openedGui);
	}
}
