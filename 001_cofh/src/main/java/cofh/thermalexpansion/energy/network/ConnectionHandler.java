/*
 * Registers a new PacketHandler on the TE_DefaultProps.NET_CHANNEL_NAME channel through Forge's
 * MessageManager each time onConnect runs, so data on that channel reaches
 * PacketHandler.onPacketData; disconnect and login do nothing.
 */
package cofh.thermalexpansion.energy.network;

import cofh.thermalexpansion.core.TE_DefaultProps;

import forge.IConnectionHandler;
import forge.MessageManager;

import unnamed.aec;
import unnamed.lg;

public class ConnectionHandler implements IConnectionHandler {

	@Override
	public void onConnect(lg network) {

		MessageManager.getInstance().registerChannel(network, new PacketHandler(), TE_DefaultProps.NET_CHANNEL_NAME);
	}

	@Override
	public void onDisconnect(lg network, String message, Object[] args) {

	}

	@Override
	public void onLogin(lg network, aec login) {

	}

}
