// Stand-in for buildcraft.api's item travelling in a pipe. Called members only (the world and the
// position are not kept: nothing reads them).
package buildcraft.api;

import unnamed.World;
import unnamed.aan;

public class EntityPassiveItem {

	public aan item;

	/** Keeps a copy of the stack: the sender empties its own stack right after handing it over. */
	public EntityPassiveItem(World world, double x, double y, double z, aan items) {

		this.item = items.k();
	}
}
