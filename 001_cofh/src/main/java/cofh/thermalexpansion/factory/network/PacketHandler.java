package cofh.thermalexpansion.factory.network;

import cofh.thermalexpansion.core.network.PacketUpdate;
import cofh.thermalexpansion.factory.TileIceGen;
import cofh.thermalexpansion.factory.TileRockGen;

import forge.IPacketHandler;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import unnamed.ModLoader;
import unnamed.kw;
import unnamed.lg;
import unnamed.xd;

public class PacketHandler implements IPacketHandler {

	@Override
	public void onPacketData(lg network, String channel, byte[] bytes) {

		DataInputStream data = new DataInputStream(new ByteArrayInputStream(bytes));
		try {
			// The first byte selects the packet type: 4 is a Glacial Precipitator selection and 6
			// an Igneous Extruder selection, as setCurrentSelection sends them. Other IDs are left
			// to the other handlers of the channel.
			int packetID = data.read();
			switch (packetID) {
				case 4:
				case 6:
					PacketUpdate packet = new PacketUpdate(packetID);
					packet.readData(data);
					onSelectionUpdate(packet);
					break;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private void onSelectionUpdate(PacketUpdate packet) {

		xd world = ModLoader.getMinecraftInstance().f;
		kw tile = world.b(packet.posX, packet.posY, packet.posZ);

		if (packet.getID() == 4) {
			((TileIceGen) tile).handleSelectionPacket(packet);
		} else {
			((TileRockGen) tile).handleSelectionPacket(packet);
		}
	}

}
