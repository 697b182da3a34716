/*
 * Registers a packet handler on the mod's network channel whenever a connection opens; disconnect
 * and login events do nothing.
 */
package cofh.thermalexpansion.factory.network;

import cofh.thermalexpansion.core.TE_DefaultProps;

import forge.IConnectionHandler;
import forge.MessageManager;

import unnamed.NetworkManager;
import unnamed.Packet1Login;

public class ConnectionHandler implements IConnectionHandler {

	@Override
	public void onConnect(NetworkManager network) {

	     // A new PacketHandler is created for each connection and bound to the channel name from
	     // TE_DefaultProps.
	     MessageManager.getInstance().registerChannel(network, new PacketHandler(), TE_DefaultProps.NET_CHANNEL_NAME);
	}

	@Override
	public void onDisconnect(NetworkManager network, String message, Object[] args) {

	}

	@Override
	public void onLogin(NetworkManager network, Packet1Login login) {

	}

}
