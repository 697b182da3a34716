// Stand-in for the loader extension's channel registry: handlers are kept per connection and channel, and
// incoming custom-payload bytes go to every handler of their channel on that connection.
package forge;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import unnamed.NetworkManager;
import unnamed.lg;

public class MessageManager {

	private static final MessageManager instance = new MessageManager();

	private final Map<NetworkManager, Map<String, List<IPacketHandler>>> channels = new IdentityHashMap<>();

	public static MessageManager getInstance() {
		return instance;
	}

	public void registerChannel(NetworkManager network, IPacketHandler handler, String channel) {
		channels.computeIfAbsent(network, n -> new HashMap<>()).computeIfAbsent(channel, c -> new ArrayList<>()).add(handler);
	}

	public void dispatchIncomingMessage(NetworkManager network, String channel, byte[] data) {
		for (IPacketHandler handler : channels.getOrDefault(network, Map.of()).getOrDefault(channel, List.of())) {
			handler.onPacketData((lg) network, channel, data);
		}
	}
}
