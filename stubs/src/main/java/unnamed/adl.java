// Stand-in for the game's client network handler: the send queue records every packet sent to the server.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class adl {

	public final List<Packet> sent = new ArrayList<>();

	public void addToSendQueue(Packet packet) {
		sent.add(packet);
	}
}
