/*
 * Checks that side and facing changes made on a machine in a client world leave as custom-payload
 * packets on the mod's channel, and that sending those bytes back through the message manager sets
 * the tile's sides and facing again. lastSent reads the newest packet the client connection
 * recorded, and receive dispatches bytes as if they had come in on that channel. The first test
 * installs the client world on the game before it changes the machine. The second checks that the
 * same changes in a server world add no packets.
 */
package cofh.thermalexpansion.core;

import static cofh.thermalexpansion.core.HammerTest.placeMachine;
import static org.junit.jupiter.api.Assertions.*;

import cofh.thermalexpansion.Game;

import forge.MessageManager;

import java.util.List;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.Test;

import unnamed.Packet;
import unnamed.Packet250CustomPayload;
import unnamed.WorldClient;

/** Side and facing changes in a client world go to the server; the mod's channel brings them back. */
class SideSyncTest {

	/**
	 * Reads only the last packet, so call it right after the change being checked; a cast error
	 * means that packet was not a custom payload, and the declared length must equal the byte
	 * array's length.
	 */
	static byte[] lastSent(Minecraft game) {
		List<Packet> sent = game.q().sent;
		Packet250CustomPayload packet = (Packet250CustomPayload) sent.get(sent.size() - 1);
		assertEquals(TE_DefaultProps.NET_CHANNEL_NAME, packet.channel);
		assertEquals(packet.length, packet.data.length);
		return packet.data;
	}

	static void receive(Minecraft game, byte[] bytes) {
		MessageManager.getInstance().dispatchIncomingMessage(game.net, TE_DefaultProps.NET_CHANNEL_NAME, bytes);
	}

	@Test
	void changesAreSentAndTheChannelAppliesThem() {
		Minecraft game = Game.start();
		WorldClient world = new WorldClient();
		game.f = world;
		TileReconfigRoot tile = placeMachine(world, Game.player(world, 0, 64, 0), 3, 70, -4);
		assertTrue(tile.incrSide(1));
		byte[] sides = lastSent(game);
		// id 0, x, y, z, six sides, facing, active, update
		assertArrayEquals(new byte[] { 0, 0, 0, 0, 3, 0, 0, 0, 70, -1, -1, -1, -4, 0, 1, 0, 1, 2, 1, 2, 0, 1 }, sides);
		assertTrue(tile.rotateClockwise());
		assertEquals(5, lastSent(game)[19]);

		// Replays the bytes captured after incrSide, before the rotation, so facing goes from 5
		// back to 2 and the sides match that first snapshot.
		receive(game, sides);
		assertEquals(2, tile.facing);
		assertArrayEquals(new byte[] { 0, 1, 0, 1, 2, 1 }, tile.sideConfig);
		assertEquals(List.of(3, 70, -4), world.markedForUpdate.get(world.markedForUpdate.size() - 1));

		// Index 14 is the second side byte and 19 is the facing; each altered copy must leave the
		// tile as it was.
		byte[] bad = sides.clone();
		bad[14] = 3; // side out of range
		receive(game, bad);
		bad = sides.clone();
		bad[19] = 6; // facing out of range
		// A valid change to the first side travels with the invalid facing, and the tile keeps
		// neither.
		bad[13] = 2;
		receive(game, bad);
		assertEquals(2, tile.facing);
		assertArrayEquals(new byte[] { 0, 1, 0, 1, 2, 1 }, tile.sideConfig);
	}

	@Test
	void aServerWorldSendsNothing() {
		Minecraft game = Game.start();
		TileReconfigRoot tile = placeMachine(Game.world(), Game.player(game.f, 0, 64, 0), 0, 64, 0);
		int sent = game.q().sent.size();
		assertTrue(tile.incrSide(1));
		assertTrue(tile.rotateClockwise());
		assertEquals(sent, game.q().sent.size());
	}
}
