/*
 * Opens each factory machine's screen by placing the block and right-clicking it. The test then
 * checks the container's class, the background texture, and shift-click moves in both directions.
 * It also syncs progress, energy, tanks and selection to a fresh client tile and clicks on product
 * boxes. A few edge cases come last. open returns the screen the click left on the player, and
 * texture maps a drawn rect's texture id back to its path by scanning the loaded texture map. sync
 * routes the server container's reported values straight into a client container.
 */
package cofh.thermalexpansion.factory;

import static org.junit.jupiter.api.Assertions.*;

import cofh.thermalexpansion.Game;
import cofh.thermalexpansion.core.TileReconfigInventory;

import java.util.Map;

import org.junit.jupiter.api.Test;

import unnamed.ThermalExpansionFactory;
import unnamed.WorldClient;
import unnamed.aan;
import unnamed.dd;
import unnamed.gb;
import unnamed.pb;
import unnamed.wm;
import unnamed.xd;
import unnamed.yr;
import unnamed.yw;

/** The machine screens, their containers and the data they carry. */
class FactoryScreensTest {

	/** Places machine meta at (x, 64, 0) as a player does and right-clicks it; the screen opened. */
	static gb open(xd world, yw player, int x, int meta) {
		aan stack = new aan(ThermalExpansionFactory.factoryBlock, 1, meta);
		stack.a().a(stack, player, world, x, 63, 0, 1);
		assertTrue(ThermalExpansionFactory.factoryBlock.b(world, x, 64, 0, player));
		return (gb) player.openedGui;
	}

	/**
	 * Finds the path whose id equals entry 6 of the drawn rect, which holds the bound texture;
	 * returns null when no loaded texture has that id.
	 */
	static String texture(gb screen, int rect) {
		for (Map.Entry<String, Integer> e : screen.p.p.textures.entrySet()) {
			if (e.getValue() == screen.drawn.get(rect)[6]) {
				return e.getKey();
			}
		}
		return null;
	}

	@Test
	void eachMachineOpensItsScreenAndMovesStacks() {
		xd world = Game.world();
		yw player = Game.player(world, 0.5, 64, -3);
		// One entry per meta 0 to 7: the input stack to shift-click in, the tile slot it should
		// land in, the output slot to empty, and the texture name.
		aan[] ins = { new aan(pb.H), new aan(pb.H), new aan(pb.J), new aan(pb.H), new aan(yr.ax), new aan(pb.w),
				new aan(yr.ax), new aan(yr.aw) };
		int[] inSlot = { 1, 1, 1, 1, 0, 1, 0, 0 };
		int[] outSlot = { 2, 2, 2, 4, 0, 1, 0, 0 };
		String[] tex = { "furnace_powered", "pulverizer", "sawmill", "smelter", "ice_gen", "lava_gen", "rock_gen", "water_gen" };
		for (int m = 0; m < 8; m++) {
			gb screen = open(world, player, m, m);
			dd c = player.openContainer;
			assertEquals(screen.getClass().getSimpleName().replace("Gui", "Container"), c.getClass().getSimpleName());
			screen.drawScreen(0, 0, 0);
			assertEquals("/cofh/thermalexpansion/gui/factory/" + tex[m] + ".png", texture(screen, 0));

			TileReconfigInventory t = (TileReconfigInventory) world.b(m, 64, 0);
			int invTile = t.inventory.length;
			// A stack of 5 is put in the output slot and shift-clicked out; the test expects it in
			// player slot 8 and clears that slot so each pass of the loop starts the same.
			t.inventory[outSlot[m]] = new aan(yr.aD, 5, 0).k();
			assertNotNull(c.a(outSlot[m]));
			assertNull(t.inventory[outSlot[m]]);
			assertEquals(5, player.ap.mainInventory[8].stackSize);
			player.ap.mainInventory[8] = null;

			// Container index invTile is the first player slot after the tile's own slots and
			// holds player slot 9; shift-clicking it must empty that slot and put an equal item
			// into inSlot.
			player.ap.mainInventory[9] = ins[m].k();
			c.a(invTile);
			assertNull(player.ap.mainInventory[9]);
			assertTrue(ins[m].a(t.inventory[inSlot[m]]));
		}
	}

	@Test
	void containerCarriesProgressEnergyAndTanksToTheClient() {
		xd world = Game.world();
		yw player = Game.player(world, 0.5, 64, -3);
		open(world, player, 0, 0);
		TilePowFurnace furnace = (TilePowFurnace) world.b(0, 64, 0);
		furnace.getPowerProvider().receiveEnergy(5000);
		furnace.inventory[1] = new aan(pb.H).k();
		// Ten ticks with 5000 energy and an input stack start the progress; after sync, a new,
		// empty client tile must report the same scaled progress and energy.
		Game.start().runTicks(10);
		TilePowFurnace furnaceClient = new TilePowFurnace();
		sync(player.openContainer, new ContainerPowFurnace(player.ap, furnaceClient));
		assertTrue(furnace.getProgressScaled(24) > 0);
		assertEquals(furnace.getProgressScaled(24), furnaceClient.getProgressScaled(24));
		assertEquals(furnace.getEnergyScaled(42), furnaceClient.getEnergyScaled(42));

		gb screen = open(world, player, 1, 6);
		TileRockGen rock = (TileRockGen) world.b(1, 64, 0);
		rock.fill(null, 3000, TileRockGen.LAVA_ID, true);
		rock.fill(null, 5000, TileRockGen.WATER_ID, true);
		// The tanks are drawn with the liquids' own icons.
		screen.drawScreen(0, 0, 0);
		boolean liquid = false;
		for (int i = 0; i < screen.drawn.size(); i++) {
			liquid |= "/terrain.png".equals(texture(screen, i));
		}
		assertTrue(liquid);
		rock.currentSelection = 2;
		TileRockGen rockClient = new TileRockGen();
		sync(player.openContainer, new ContainerRockGen(player.ap, rockClient));
		// The same 18 and 30 as in FactorySaveTest show the tank amounts reach the client, and
		// selection 2 comes across too.
		assertEquals(18, rockClient.getLiquidScaled(TileRockGen.LAVA_ID, 60));
		assertEquals(30, rockClient.getLiquidScaled(TileRockGen.WATER_ID, 60));
		assertEquals(2, rockClient.currentSelection);
	}

	/**
	 * The added listener passes each id and value pair on to the client container, so the client
	 * tile learns only what the server container reports through it.
	 */
	static void sync(dd server, dd client) {
		server.g.add((wm) (c, id, value) -> client.a(id, value));
		server.a();
	}

	@Test
	void clickingAProductSelectsIt() {
		xd world = Game.world();
		yw player = Game.player(world, 0.5, 64, -3);
		gb ice = open(world, player, 4, 4), rock = open(world, player, 6, 6);
		// left and top centre the screen; the same offsets serve the rock screen, so both screens
		// are taken to be one size. Clicks at left + 110 on the ice screen and left + 80 on the
		// rock screen pick products 2 and 1.
		int left = (ice.q - ice.b) / 2, top = (ice.r - ice.c) / 2;
		ice.mouseClicked(left + 110, top + 20, 0);
		rock.mouseClicked(left + 80, top + 20, 0);
		// Between the boxes, or below their row: nothing changes.
		ice.mouseClicked(left + 70, top + 20, 0);
		ice.mouseClicked(left + 50, top + 40, 0);
		assertEquals(2, ((TileIceGen) world.b(4, 64, 0)).currentSelection);
		assertEquals(1, ((TileRockGen) world.b(6, 64, 0)).currentSelection);
	}

	@Test
	void screenRules() {
		xd world = Game.world();
		yw player = Game.player(world, 0.5, 64, -3);
		open(world, player, 0, 1);
		// An item the machine cannot use goes from the main inventory to the hotbar.
		player.ap.mainInventory[9] = new aan(yr.aD, 3, 0).k();
		// Index 5 is player slot 9 for the pulverizer's container; the unusable stack of 3 goes to
		// hotbar slot 0 and never reaches the tile.
		player.openContainer.a(5);
		assertNull(((TilePulverizer) world.b(0, 64, 0)).inventory[1]);
		assertEquals(3, player.ap.mainInventory[0].stackSize);
		// A smelter opened with flux in tile slot 1 still takes shift-clicked flux into that slot.
		open(world, player, 1, 3);
		TileSmelter smelter = (TileSmelter) world.b(1, 64, 0);
		smelter.inventory[1] = new aan(pb.sand, 10, 0).k();
		// The second right-click reopens the screen with flux already in slot 1; shift-clicking 5
		// more sand then tops it up from 10 to 15 and leaves slot 2 empty.
		ThermalExpansionFactory.factoryBlock.b(world, 1, 64, 0, player);
		player.ap.mainInventory[9] = new aan(pb.sand, 5, 0).k();
		player.openContainer.a(6);
		assertEquals(15, smelter.inventory[1].stackSize);
		assertNull(smelter.inventory[2]);
		// On a client world the click is taken but opens nothing; no screen for a place outside the world.
		xd client = new WorldClient();
		client.setBlockAndMetadataWithNotify(0, 64, 0, ThermalExpansionFactory.factoryBlock.bO, 0);
		player.openedGui = null;
		assertTrue(ThermalExpansionFactory.factoryBlock.b(client, 0, 64, 0, player));
		assertNull(player.openedGui);
		// y = -1 is outside the world, so GuiHandler gives no screen.
		assertNull(new GuiHandler().getGuiElement(0, player, world, 0, -1, 0));
	}
}
