// Stand-in for the loader extension's connection listener. The callers implement it under both names of
// the connection and login packet classes, so each method exists in both forms: the obfuscated form (the
// one the game calls) forwards to the readable form, which does nothing unless overridden.
package forge;

import unnamed.NetworkManager;
import unnamed.Packet1Login;
import unnamed.aec;
import unnamed.lg;

public interface IConnectionHandler {

	default void onConnect(lg network) {
		onConnect((NetworkManager) network);
	}

	default void onConnect(NetworkManager network) {
	}

	default void onLogin(lg network, aec login) {
		onLogin((NetworkManager) network, (Packet1Login) login);
	}

	default void onLogin(NetworkManager network, Packet1Login login) {
	}

	default void onDisconnect(lg network, String message, Object[] args) {
		onDisconnect((NetworkManager) network, message, args);
	}

	default void onDisconnect(NetworkManager network, String message, Object[] args) {
	}
}
