// Stand-in for ic2.api's energy net, one per world. Energy goes from a source to the adjacent
// tiles (found through the world's tile entities) that were added to the net, are IEnergySink,
// accept from that side and demand energy; sides are served in Direction order, each taking what it can.
package ic2.api;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import unnamed.World;
import unnamed.kw;

public class EnergyNet {

	private static final Map<World, EnergyNet> nets = new HashMap<World, EnergyNet>();

	private final Set<kw> tiles = new HashSet<kw>();

	public static EnergyNet getForWorld(World world) {

		return nets.computeIfAbsent(world, w -> new EnergyNet());
	}

	public void addTileEntity(kw tile) {

		tiles.add(tile);
	}

	/** The source must be a tile; returns the part of amount that no sink took. */
	public int emitEnergyFrom(IEnergySource source, int amount) {

		kw from = (kw) source;
		for (Direction dir : Direction.values()) {
			kw tile = from.i.b(from.j + dir.dx, from.k + dir.dy, from.l + dir.dz);
			if (amount > 0 && tiles.contains(tile) && tile instanceof IEnergySink && source.emitsEnergyTo(tile, dir)) {
				IEnergySink sink = (IEnergySink) tile;
				if (sink.acceptsEnergyFrom(from, dir.getInverse()) && sink.demandsEnergy()) {
					amount = sink.injectEnergy(dir.getInverse(), amount);
				}
			}
		}
		return amount;
	}
}
