/*
 * Handles bytes arriving on the channel that ConnectionHandler registers: it wraps them in a
 * DataInputStream, casts the connection's net handler to adl and reads one byte, printing any
 * exception instead of rethrowing it.
 */
package cofh.thermalexpansion.energy.network;

import forge.IPacketHandler;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import unnamed.adl;
import unnamed.lg;

public class PacketHandler implements IPacketHandler {

	@Override
	public void onPacketData(lg network, String channel, byte[] bytes) {

		DataInputStream data = new DataInputStream(new ByteArrayInputStream(bytes));

		try {
			adl net = (adl) network.getNetHandler();
			data.read();

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

}
