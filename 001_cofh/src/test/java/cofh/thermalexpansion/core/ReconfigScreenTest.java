package cofh.thermalexpansion.core;

import static cofh.thermalexpansion.core.HammerTest.holding;
import static cofh.thermalexpansion.core.HammerTest.placeMachine;
import static org.junit.jupiter.api.Assertions.*;
import static unnamed.ThermalExpansionCore.reconfigToolItem;
import static unnamed.ThermalExpansionFactory.factoryBlock;

import cofh.thermalexpansion.Game;

import java.util.List;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.Test;

import unnamed.ItemStack;
import unnamed.xd;
import unnamed.yw;

/** Sneaking with the hammer on a machine opens the side configuration screen, which draws and reconfigures it. */
class ReconfigScreenTest {

	@Test
	void hammerOpensTheScreenWhichDrawsAndReconfiguresTheMachine() {
		Minecraft game = Game.start();
		xd world = Game.world();
		yw player = holding(Game.player(world, 0, 64, 0), new ItemStack(reconfigToolItem));
		TileReconfigRoot tile = placeMachine(world, player, 1, 64, 1);
		player.sneaking = true;
		assertTrue(factoryBlock.b(world, 1, 64, 1, player));
		GuiReconfigTool gui = (GuiReconfigTool) player.openedGui;
		assertSame(tile, gui.tile);
		assertTrue(player.openContainer instanceof ContainerReconfigTool);

		// The screen is 96 x 128 in the middle of the 427 x 240 screen: its left top is 165, 56.
		gui.drawScreen(0, 0, 0);
		int sheet = game.p.textures.get(TE_DefaultProps.BLOCK_TEXTURES);
		assertArrayEquals(new int[] { 165, 56, 0, 0, 96, 128, game.p.textures.get(TE_DefaultProps.TEX_DIR + "block_config.png") }, gui.drawn.get(0));
		int front = tile.getBlockTexture(tile.facing), top = tile.getBlockTexture(1);
		assertArrayEquals(new int[] { 205, 76, top % 16 * 16, top / 16 * 16, 16, 16, sheet }, gui.drawn.get(1));
		assertArrayEquals(new int[] { 205, 96, front % 16 * 16, front / 16 * 16, 16, 16, sheet }, gui.drawn.get(3));
		assertEquals(7, gui.drawn.size());

		List<String> sounds = game.C.played;
		gui.mouseClicked(213, 84, 0); // top face: next group
		assertEquals(1, tile.sideConfig[1]);
		gui.mouseClicked(213, 84, 1); // previous group, twice: 1, 0, then round to 2
		gui.mouseClicked(213, 84, 1);
		assertEquals(2, tile.sideConfig[1]);
		assertEquals(List.of("random.click 1.0 0.8", "random.click 1.0 0.6", "random.click 1.0 0.6"), sounds);
		gui.mouseClicked(213, 104, 0); // the facing side refuses
		assertEquals(0, tile.sideConfig[tile.facing]);
		assertEquals(3, sounds.size());

		byte[] sides = tile.sideConfig.clone();
		gui.mouseClicked(179, 144, 0); // turn clockwise: facing 2 to 5, the sides go round
		assertEquals(5, tile.facing);
		assertArrayEquals(new byte[] { sides[0], sides[1], sides[4], sides[5], sides[3], sides[2] }, tile.sideConfig);
		gui.mouseClicked(247, 144, 1); // and back
		assertEquals(2, tile.facing);
		assertArrayEquals(sides, tile.sideConfig);
		tile.isActive = true;
		gui.mouseClicked(179, 144, 0);
		gui.mouseClicked(247, 144, 0);
		assertEquals(2, tile.facing);
		assertEquals(5, sounds.size());
	}
}
