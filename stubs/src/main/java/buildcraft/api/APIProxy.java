// Stand-in for buildcraft.api's side proxy. Called members only.
package buildcraft.api;

import unnamed.ModLoader;
import unnamed.xd;

public class APIProxy {

	/** The game's current world. */
	public static xd getWorld() {

		return ModLoader.getMinecraftInstance().f;
	}
}
