/*
 * Checks the mod's start-up and its two simple blocks on a game started once for the class. The
 * tests cover registry slots and names after load, the generator's facing and tank rules, its
 * rendering and save round trip, and the materializer's creative listing. GL11.calledLists and
 * GL11.matrixDepth let the render test compare the display lists drawn for each liquid.
 */
package DorbeRo;

import static org.junit.jupiter.api.Assertions.*;

import buildcraft.api.Orientations;
import buildcraft.core.RenderEntityBlock;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.Test;
import org.lwjgl.opengl.GL11;

import unnamed.Block;
import unnamed.BuildCraftEnergy;
import unnamed.ItemStack;
import unnamed.ModLoader;
import unnamed.NBTTagCompound;
import unnamed.aan;
import unnamed.kw;
import unnamed.mod_DorbeRo;
import unnamed.pb;
import unnamed.xd;
import unnamed.yr;
import unnamed.yw;

/** The start, the petrochemical generator and the oil materializer. */
class DorbeRoTest {

	/**
	 * Starting the game once loads mod_DorbeRo before any test runs, and every test relies on
	 * that.
	 */
	static final Minecraft game = Game.start();
	static final int OIL = BuildCraftEnergy.oilStill.blockID, FUEL = BuildCraftEnergy.fuel.shiftedIndex;

	@Test
	void theStartRegistersBlocksItemsNamesAndTiles() {
		assertTrue(ModLoader.isModLoaded("mod_DorbeRo"));
		assertSame(mod_DorbeRo.electricEngine, pb.m[180]);
		assertSame(mod_DorbeRo.petrochemicalGenerator, pb.m[181]);
		assertSame(mod_DorbeRo.oilMaterializer, pb.m[182]);
		assertInstanceOf(ItemElectricEngine.class, yr.e[180]);
		assertInstanceOf(ItemCrossoverGenerator.class, yr.e[181]);
		assertInstanceOf(ItemOilMaterializer.class, yr.e[182]);
		// Items sit 256 above their constructor id: 29000 is found at 29256.
		assertSame(mod_DorbeRo.mjReader, yr.e[29256]);
		assertEquals("Small Electric Engine", ModLoader.namesById.get(180).get(0));
		assertEquals("Industrial Electric Engine", ModLoader.namesById.get(180).get(3));
		assertEquals("Petrochemical Generator", ModLoader.namesById.get(181).get(0));
		// The item's name is stored under -1 rather than a metadata.
		assertEquals("MJ Reader", ModLoader.namesById.get(29256).get(-1));
		assertSame(TileEntityElectricEngine.class, kw.nameToClass.get("TileEntityElectricEngine"));
		assertSame(TileEntityPetrochemicalGenerator.class, kw.nameToClass.get("TileEntityPetrochemicalGenerator"));
		assertInstanceOf(RenderCrossoverGenerator.class, ModLoader.renderers.get(TileEntityPetrochemicalGenerator.class));
	}

	static TileEntityPetrochemicalGenerator placeGenerator(xd world) {
		yw player = Game.player(world, 2.5, 64, 0.5);
		// The block computes 90 * 4 / 360 + 0.5 = 1.5 from u, which selects entry 1 of its FACING
		// table, side 5.
		player.u = 90;
		// Clicking side 1 of 0, 63, 0 puts the generator at 0, 64, 0.
		assertTrue(yr.e[181].a(new ItemStack(mod_DorbeRo.petrochemicalGenerator), player, world, 0, 63, 0, 1));
		return (TileEntityPetrochemicalGenerator) world.b(0, 64, 0);
	}

	@Test
	void theGeneratorFacesItsPlacerTakesOilOrFuelAndIsDrawnWithIt() {
		TileEntityPetrochemicalGenerator tile = placeGenerator(Game.world());
		assertEquals(5, tile.getFacing());
		List<Integer> lists = GL11.calledLists;
		// Cleared first so only this test's calls are counted.
		lists.clear();
		ModLoader.renderers.get(TileEntityPetrochemicalGenerator.class).a(tile, 0, 0, 0, 0);
		// With an empty tank only one list is drawn.
		assertEquals(1, lists.size());
		assertEquals(1000, tile.fill(Orientations.Unknown, 1000, OIL, true));
		ModLoader.renderers.get(TileEntityPetrochemicalGenerator.class).a(tile, 0, 0, 0, 0);
		tile.empty(1000, true);
		assertEquals(1000, tile.fill(Orientations.Unknown, 1000, FUEL, true));
		ModLoader.renderers.get(TileEntityPetrochemicalGenerator.class).a(tile, 0, 0, 0, 0);
		RenderEntityBlock.inventoryRenderers.get(181).inventoryRender(0, 0, 0, 0, 0);
		int top = lists.get(0);
		// Each render ends with the same top list; oil adds list 1 before it, while fuel and the
		// inventory render add list 3.
		assertEquals(List.of(top, lists.get(1), top, lists.get(3), top, lists.get(3), top), lists);
		assertNotEquals(lists.get(1), lists.get(3));
		assertNotEquals(top, lists.get(3));
		assertTrue(game.p.textures.keySet().containsAll(List.of("/net/minecraft/src/DorbeRo/images/base_petroGen.png",
				"/net/minecraft/src/DorbeRo/images/top_petroGen.png", "/net/minecraft/src/DorbeRo/images/supports_petroGen.png",
				"/net/minecraft/src/DorbeRo/images/tubes_petroGen.png")));
		// Depth 0 shows every matrix push was popped.
		assertEquals(0, GL11.matrixDepth);
	}

	@Test
	void theGeneratorHoldsOneLiquidUpToItsTankAndKeepsItWhenSaved() {
		TileEntityPetrochemicalGenerator tile = placeGenerator(Game.world());
		assertEquals(0, tile.fill(Orientations.Unknown, 1000, Block.waterStill.blockID, true));
		// Oil fills to 9000, fuel is refused while oil is held, and 5000 more oil get only the
		// 1000 left of 10000.
		assertEquals(9000, tile.fill(Orientations.Unknown, 9000, OIL, true));
		assertEquals(0, tile.fill(Orientations.Unknown, 500, FUEL, true));
		assertEquals(1000, tile.fill(Orientations.Unknown, 5000, OIL, true));
		NBTTagCompound tag = new NBTTagCompound();
		// Facing 5 surviving the round trip shows it is saved along with the tank.
		tile.b(tag);
		TileEntityPetrochemicalGenerator back = (TileEntityPetrochemicalGenerator) kw.createAndLoadEntity(tag);
		assertEquals(5, back.getFacing());
		assertEquals(10000, back.getLiquidQuantity());
		assertEquals(OIL, back.getLiquidId());
	}

	@Test
	void theOilMaterializerNamesItselfAndListsOneStack() {
		ArrayList<Object> list = new ArrayList<>();
		// Exactly one stack is offered: id 182, metadata 0, named as at load.
		yr.e[182].addCreativeItems(list);
		assertEquals(1, list.size());
		aan stack = (aan) list.get(0);
		assertEquals(182, stack.c);
		assertEquals(0, stack.i());
		assertEquals("Oil Materializer", ModLoader.namesById.get(stack.c).get(stack.i()));
	}
}
