/*
 * Carries a tile position and a PacketPayload between sides. The one-argument constructor makes an
 * empty packet for readData to fill, as the factory PacketHandler does. The five-argument one
 * makes a packet to send, and getPacket puts the id byte in front of writeData's bytes.
 */
package cofh.thermalexpansion.core.network;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Wire layout: three position ints, the three payload sizes, then the ints, floats and strings.
 * readData must keep the order of writeData.
 */
public class PacketUpdate extends TE_Packet {

	/**
	 * getPacket writes this with writeByte, so only its low eight bits reach the wire.
	 */
	private int packetId;

	public int posX;
	public int posY;
	public int posZ;
	public PacketPayload payload;

	public PacketUpdate(int id) {

		packetId = id;
	}

	public PacketUpdate(int id, int x, int y, int z, PacketPayload payload) {

		packetId = id;
		posX = x;
		posY = y;
		posZ = z;
		this.payload = payload;
	}

	@Override
	public int getID() {

		return packetId;
	}

	public void readData(DataInputStream data) throws IOException {

		posX = data.readInt();
		posY = data.readInt();
		posZ = data.readInt();
		// The three counts come before any value so the arrays can be sized; each call replaces
		// the payload with new arrays.
		payload = new PacketPayload(data.readInt(), data.readInt(), data.readInt());
		for (int i = 0; i < payload.intPayload.length; i++) {
			payload.intPayload[i] = data.readInt();
		}
		for (int i = 0; i < payload.floatPayload.length; i++) {
			payload.floatPayload[i] = data.readFloat();
		}
		for (int i = 0; i < payload.stringPayload.length; i++) {
			payload.stringPayload[i] = data.readUTF();
		}
	}

	@Override
	public void writeData(DataOutputStream data) throws IOException {

		data.writeInt(posX);
		data.writeInt(posY);
		data.writeInt(posZ);
		data.writeInt(payload.intPayload.length);
		data.writeInt(payload.floatPayload.length);
		data.writeInt(payload.stringPayload.length);
		// Two ints and one float with no strings come to 12 + 12 + 8 + 4 = 36 bytes after the id
		// byte.
		for (int i = 0; i < payload.intPayload.length; i++) {
			data.writeInt(payload.intPayload[i]);
		}
		for (int i = 0; i < payload.floatPayload.length; i++) {
			data.writeFloat(payload.floatPayload[i]);
		}
		for (int i = 0; i < payload.stringPayload.length; i++) {
			data.writeUTF(payload.stringPayload[i]);
		}
	}

}
