// Stand-in for the loader extension's base of a mod that talks over the network.
package forge;

import unnamed.BaseMod;

public abstract class NetworkMod extends BaseMod {

	public abstract boolean clientSideRequired();

	public abstract boolean serverSideRequired();
}
