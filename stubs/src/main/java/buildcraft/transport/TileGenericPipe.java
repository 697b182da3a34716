// Stand-in for the pipe tile of buildcraft.transport: a tile that holds a pipe and ticks its transport.
package buildcraft.transport;

import unnamed.TileEntity;

public class TileGenericPipe extends TileEntity {

	public final Pipe pipe;

	public TileGenericPipe(Pipe pipe) {
		this.pipe = pipe;
		pipe.transport.container = this;
	}

	@Override
	public void updateEntity() {
		pipe.transport.updateEntity();
	}
}
