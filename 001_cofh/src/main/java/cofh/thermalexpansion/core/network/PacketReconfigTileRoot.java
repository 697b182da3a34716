/*
 * Carries a tile's coordinates, six side settings, a facing byte and two flags. readData and
 * writeData use the same field order, so a written packet reads back into the same values.
 */
package cofh.thermalexpansion.core.network;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import unnamed.kw;
import unnamed.xd;

public class PacketReconfigTileRoot extends TE_Packet {

	private int packetId = 0;

	public int posX = 0;
	public int posY = 0;
	public int posZ = 0;
	public byte[] sideData;
	public byte facingData;
	public boolean activeData;
	public boolean updateData;

	/**
	 * Used before readData; until then sideData is six zeros.
	 */
	public PacketReconfigTileRoot() {

		packetId = 0;
		isChunkDataPacket = true;
		sideData = new byte[6];
	}

	/**
	 * Copies the first six entries of sideConfig, so later changes to the caller's array do not
	 * reach the packet; a shorter array throws.
	 */
	public PacketReconfigTileRoot(int x, int y, int z, byte[] sideConfig, byte facing, boolean active, boolean update) {

		packetId = 0;
		isChunkDataPacket = true;
		posX = x;
		posY = y;
		posZ = z;
		sideData = new byte[6];
		for (int i = 0; i < 6; i++) {
			sideData[i] = sideConfig[i];
		}
		facingData = facing;
		activeData = active;
		updateData = update;
	}

	@Override
	public int getID() {

		return packetId;
	}

	public kw getTarget(xd world) {

		return world.b(posX, posY, posZ);
	}

	/**
	 * PacketHandler has already consumed the ID byte; what follows is three ints, six bytes, one
	 * byte and two booleans, 21 bytes in all, and any change to this order must be mirrored in
	 * writeData.
	 */
	public void readData(DataInputStream data) throws IOException {

		posX = data.readInt();
		posY = data.readInt();
		posZ = data.readInt();
		sideData = new byte[6];
		for (int i = 0; i < 6; i++) {
			sideData[i] = data.readByte();
		}
		facingData = data.readByte();
		activeData = data.readBoolean();
		updateData = data.readBoolean();
	}

	public boolean targetExists(xd world) {

		return world.j(posX, posY, posZ);
	}

	@Override
	public void writeData(DataOutputStream data) throws IOException {

		data.writeInt(posX);
		data.writeInt(posY);
		data.writeInt(posZ);
		for (int i = 0; i < 6; i++) {
			data.writeByte(sideData[i]);
		}
		data.writeByte(facingData);
		data.writeBoolean(activeData);
		data.writeBoolean(updateData);
	}

}
