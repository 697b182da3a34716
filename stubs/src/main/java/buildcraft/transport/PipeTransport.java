// Stand-in for the transport base of buildcraft.transport: what a pipe carries, ticked by its pipe tile.
package buildcraft.transport;

public abstract class PipeTransport {

	public TileGenericPipe container;

	public abstract void updateEntity();
}
