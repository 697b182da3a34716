/*
 * Reads the first byte of each channel payload as a packet ID. For ID 0 it rebuilds a
 * PacketReconfigTileRoot and passes it to handleSideConfigPacket on the TileReconfigRoot at the
 * packet's coordinates.
 */
package cofh.thermalexpansion.core.network;

import cofh.thermalexpansion.core.TileReconfigRoot;

import forge.IPacketHandler;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import unnamed.ModLoader;
import unnamed.adl;
import unnamed.lg;
import unnamed.xd;

public class PacketHandler implements IPacketHandler {

	public void onPacketData(lg network, String channel, byte[] bytes) {

		DataInputStream data = new DataInputStream(new ByteArrayInputStream(bytes));
		try {
			adl net = (adl) network.getNetHandler();
			// Unknown IDs fall through the switch and are dropped; any exception, including a
			// failed cast in onReconfigTileUpdate, is printed rather than thrown.
			int packetID = data.read();
			switch (packetID) {
				case 0:
					PacketReconfigTileRoot packet0 = new PacketReconfigTileRoot();
					packet0.readData(data);
					onReconfigTileUpdate(packet0);
					break;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private void onReconfigTileUpdate(PacketReconfigTileRoot packet) {

		// The world comes from field f of the ModLoader Minecraft instance.
		xd world = ModLoader.getMinecraftInstance().f;
		TileReconfigRoot tile = (TileReconfigRoot) packet.getTarget(world);

		// If nothing is at the coordinates, the update is ignored.
		if (tile == null) {
			return;
		}
		tile.handleSideConfigPacket(packet);
	}

}
