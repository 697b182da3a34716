// Stand-in for the game's network packet base.
package unnamed;

public abstract class Packet {

	public boolean isChunkDataPacket;
}
