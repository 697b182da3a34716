/*
 * Checks that a product selection made on machines in a client world leaves as packets on the mod
 * channel. Replayed into a server world that holds the same machines, those packets set both the
 * current and the last selection. machines puts a meta 4 ice generator and a meta 6 rock generator
 * at the same spots in any world. deliver replays a custom payload through the message manager,
 * and select builds a PacketUpdate carrying one int for the machine at (x, 64, 0).
 */
package cofh.thermalexpansion.factory;

import static org.junit.jupiter.api.Assertions.*;

import cofh.thermalexpansion.Game;
import cofh.thermalexpansion.core.TE_DefaultProps;
import cofh.thermalexpansion.core.network.PacketPayload;
import cofh.thermalexpansion.core.network.PacketUpdate;

import forge.MessageManager;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.Test;

import unnamed.Packet;
import unnamed.Packet250CustomPayload;
import unnamed.ThermalExpansionFactory;
import unnamed.WorldClient;
import unnamed.xd;

/** Selection packets from the client screen set the machine's selection. */
class FactoryPacketsTest {

	static void machines(xd world) {
		world.setBlockAndMetadataWithNotify(0, 64, 0, ThermalExpansionFactory.factoryBlock.bO, 4);
		world.setBlockAndMetadataWithNotify(1, 64, 0, ThermalExpansionFactory.factoryBlock.bO, 6);
	}

	static void deliver(Packet packet) {
		Packet250CustomPayload payload = (Packet250CustomPayload) packet;
		assertEquals(TE_DefaultProps.NET_CHANNEL_NAME, payload.channel);
		MessageManager.getInstance().dispatchIncomingMessage(Game.start().net, payload.channel, payload.data);
	}

	/**
	 * PacketPayload(1, 0, 0) holds a single int, the selection; the tests pass id 4 or 6, matching
	 * the metas placed by machines.
	 */
	static void select(int id, int x, int selection) {
		PacketPayload payload = new PacketPayload(1, 0, 0);
		payload.intPayload[0] = selection;
		deliver(new PacketUpdate(id, x, 64, 0, payload).getPacket());
	}

	@Test
	void selectionSentByTheClientReachesTheMachine() {
		Minecraft game = Game.start();
		xd client = new WorldClient();
		machines(client);
		game.f = client;
		// Clearing the list first means the count below covers only the two selection changes.
		game.q().sent.clear();
		((TileIceGen) client.b(0, 64, 0)).setCurrentSelection(2);
		((TileRockGen) client.b(1, 64, 0)).setCurrentSelection(1);
		assertEquals(2, game.q().sent.size());

		xd server = Game.world();
		machines(server);
		for (Packet packet : game.q().sent) {
			deliver(packet);
		}
		TileIceGen ice = (TileIceGen) server.b(0, 64, 0);
		TileRockGen rock = (TileRockGen) server.b(1, 64, 0);
		assertEquals(2, ice.currentSelection);
		assertEquals(2, ice.lastSelection);
		assertEquals(1, rock.currentSelection);
		assertEquals(1, rock.lastSelection);
	}

	@Test
	void selectionRules() {
		xd server = Game.world();
		machines(server);
		TileIceGen ice = (TileIceGen) server.b(0, 64, 0);
		TileRockGen rock = (TileRockGen) server.b(1, 64, 0);
		// Out of range: dropped.
		select(4, 0, 3);
		select(6, 1, -1);
		assertEquals(0, ice.currentSelection);
		assertEquals(0, rock.currentSelection);
		// A running job keeps its selection until it ends.
		rock.processTime = 10;
		select(6, 1, 2);
		assertEquals(2, rock.currentSelection);
		assertEquals(0, rock.lastSelection);
	}
}
