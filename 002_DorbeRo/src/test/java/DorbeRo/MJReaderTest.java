/*
 * Checks the MJ meter item in a world holding an engine, a powered block and two power pipes. A
 * use on a block without a pipe returns false and adds no chat line. A use on a power pipe starts
 * a measurement, or on the same pipe reports the average power since the start. A use on a pipe
 * that carries no power is accepted without ending the measurement. Results are read from the
 * player's chat messages in order.
 */
package DorbeRo;

import static org.junit.jupiter.api.Assertions.*;

import buildcraft.transport.Pipe;
import buildcraft.transport.PipeTransport;
import buildcraft.transport.PipeTransportPower;
import buildcraft.transport.TileGenericPipe;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.Test;

import unnamed.ItemStack;
import unnamed.mod_DorbeRo;
import unnamed.xd;
import unnamed.yw;

/** The MJ meter on a power pipe fed by a small engine (1 MJ a tick) below it. */
class MJReaderTest {

	@Test
	void theMeterAveragesThePowerThroughAPipeAndIgnoresAnythingElse() {
		Minecraft game = Game.start();
		xd world = Game.world();
		ElectricEngineTest.place(world, 0, 32);
		world.setPowered(0, 64, 0, true);
		world.setBlockTileEntity(0, 65, 0, new TileGenericPipe(new Pipe(new PipeTransportPower())));
		world.setBlockTileEntity(5, 65, 0, new TileGenericPipe(new Pipe(new PipeTransportPower())));
		game.runTicks(20);
		yw player = Game.player(world, 0.5, 67, -2);
		ItemStack meter = new ItemStack(mod_DorbeRo.mjReader);

		assertFalse(mod_DorbeRo.mjReader.onItemUseFirst(meter, player, world, 0, 64, 0, 1));
		assertTrue(player.chatMessages.isEmpty());
		assertTrue(mod_DorbeRo.mjReader.onItemUseFirst(meter, player, world, 0, 65, 0, 1));
		assertEquals("Starting new measurement", player.chatMessages.get(0));
		game.runTicks(4);
		assertFalse(mod_DorbeRo.mjReader.onItemUseFirst(meter, player, world, 0, 64, 0, 1));
		// A pipe that carries no power is taken as a use but leaves the measurement running.
		world.setBlockTileEntity(3, 65, 0, new TileGenericPipe(new Pipe(new PipeTransport() {
			public void updateEntity() {
			}
		})));
		assertTrue(mod_DorbeRo.mjReader.onItemUseFirst(meter, player, world, 3, 65, 0, 1));
		// Four ticks plus these six make the 10 ticks named in the report below.
		game.runTicks(6);
		assertTrue(mod_DorbeRo.mjReader.onItemUseFirst(meter, player, world, 0, 65, 0, 1));
		assertEquals("Measured power: 1 MJ/t (avg. over 10 ticks)", player.chatMessages.get(1));

		// Another pipe starts a new measurement.
		mod_DorbeRo.mjReader.onItemUseFirst(meter, player, world, 0, 65, 0, 1);
		// The use just above added chat message 2, so this pipe's start message is the fourth.
		mod_DorbeRo.mjReader.onItemUseFirst(meter, player, world, 5, 65, 0, 1);
		assertEquals("Starting new measurement", player.chatMessages.get(3));
	}
}
