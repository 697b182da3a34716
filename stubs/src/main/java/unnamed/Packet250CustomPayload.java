// Stand-in for the game's custom-payload packet: a channel name and the bytes sent on it.
package unnamed;

public class Packet250CustomPayload extends Packet {

	public String channel;
	public int length;
	public byte[] data;
}
