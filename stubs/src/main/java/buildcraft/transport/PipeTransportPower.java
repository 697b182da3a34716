// Stand-in for the power transport of buildcraft.transport: a power pipe that carries power.
// Power comes in by a side through receiveEnergy and is counted, by that side, in internalNextPower for
// the world tick it arrives in (the counts start again at the first call of a new tick, so after the
// world tick they hold what came in during it, whatever the order of the tiles). On the pipe's next
// update the power goes on, split evenly, to the neighbours on the other sides: power pipes get it by
// their facing side, other power receptors through their provider (whole units, up to what the
// provider has room for). Power with nowhere to go is lost.
package buildcraft.transport;

import buildcraft.api.IPowerReceptor;
import buildcraft.api.Orientations;
import buildcraft.api.Position;
import buildcraft.api.PowerProvider;

import unnamed.kw;

public class PipeTransportPower extends PipeTransport {

	public double[] internalPower = new double[6];
	public double[] internalNextPower = new double[6];
	private long tick = -1;

	public void receiveEnergy(Orientations from, double val) {
		step();
		internalNextPower[from.ordinal()] += val;
	}

	/** At a new world tick, what came in during the last one becomes power to pass on. */
	private void step() {
		long now = container.i.w();
		if (now != tick) {
			tick = now;
			for (int side = 0; side < 6; side++) {
				internalPower[side] += internalNextPower[side];
				internalNextPower[side] = 0;
			}
		}
	}

	@Override
	public void updateEntity() {
		step();
		kw[] tiles = new kw[6];
		for (int side = 0; side < 6; side++) {
			Position pos = new Position(container.j, container.k, container.l, Orientations.values()[side]);
			pos.moveForwards(1);
			kw tile = container.i.b((int) pos.x, (int) pos.y, (int) pos.z);
			if (tile instanceof TileGenericPipe && ((TileGenericPipe) tile).pipe.transport instanceof PipeTransportPower || tile instanceof IPowerReceptor) {
				tiles[side] = tile;
			}
		}
		for (int from = 0; from < 6; from++) {
			int outputs = 0;
			for (int side = 0; side < 6; side++) {
				if (side != from && tiles[side] != null) {
					outputs++;
				}
			}
			for (int side = 0; side < 6 && internalPower[from] > 0; side++) {
				if (side == from || tiles[side] == null) {
					continue;
				}
				double share = internalPower[from] / outputs;
				if (tiles[side] instanceof TileGenericPipe && ((TileGenericPipe) tiles[side]).pipe.transport instanceof PipeTransportPower) {
					((PipeTransportPower) ((TileGenericPipe) tiles[side]).pipe.transport).receiveEnergy(Orientations.values()[side].reverse(), share);
				} else {
					PowerProvider provider = ((IPowerReceptor) tiles[side]).getPowerProvider();
					provider.receiveEnergy((int) Math.min(share, provider.maxEnergyStored - provider.energyStored));
				}
			}
			internalPower[from] = 0;
		}
	}
}
