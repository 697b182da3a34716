// Stand-in for the loader extension's channel listener: gets the bytes of a custom-payload packet.
package forge;

import unnamed.lg;

public interface IPacketHandler {

	void onPacketData(lg network, String channel, byte[] data);
}
