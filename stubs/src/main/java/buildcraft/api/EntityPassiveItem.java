// Stand-in for buildcraft.api's item travelling in a pipe. Called members only.
package buildcraft.api;

import unnamed.World;
import unnamed.aan;

public class EntityPassiveItem {

	public World world;
	public double x, y, z;
	public aan item;

	/** Keeps a copy of the stack: the sender empties its own stack right after handing it over. */
	public EntityPassiveItem(World world, double x, double y, double z, aan items) {

		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
		this.item = items.k();
	}
}
