package cofh.thermalexpansion.core.network;

import cofh.thermalexpansion.core.TE_DefaultProps;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import unnamed.Packet;
import unnamed.Packet250CustomPayload;

/**
 * Base of the mod's packets. On the wire a packet is its id byte, then what writeData writes; the
 * packet handlers read the id first and pick the packet class by it.
 */
public abstract class TE_Packet {

	protected boolean isChunkDataPacket = false;

	public abstract int getID();

	public abstract void writeData(DataOutputStream data) throws IOException;

	public Packet getPacket() {

		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bytes);
		try {
			data.writeByte(getID());
			writeData(data);
		} catch (IOException e) {
			e.printStackTrace();
		}
		Packet250CustomPayload packet = new Packet250CustomPayload();
		packet.channel = TE_DefaultProps.NET_CHANNEL_NAME;
		packet.data = bytes.toByteArray();
		packet.length = packet.data.length;
		packet.isChunkDataPacket = isChunkDataPacket;
		return packet;
	}

}
