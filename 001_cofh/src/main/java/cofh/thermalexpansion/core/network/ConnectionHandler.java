/*
 * Registers a new PacketHandler on TE_DefaultProps.NET_CHANNEL_NAME each time a connection opens,
 * so data on that channel reaches it; disconnect and login do nothing.
 */
package cofh.thermalexpansion.core.network;

import cofh.thermalexpansion.core.TE_DefaultProps;

import forge.IConnectionHandler;
import forge.MessageManager;

import unnamed.aec;
import unnamed.lg;

public class ConnectionHandler implements IConnectionHandler {

	public void onConnect(lg network) {

		MessageManager.getInstance().registerChannel(network, new PacketHandler(), TE_DefaultProps.NET_CHANNEL_NAME);
	}

	public void onDisconnect(lg network, String message, Object[] args) {

	}

	public void onLogin(lg network, aec login) {

	}

}
