// Stand-in for the item block of the engine blocks of buildcraft.energy.
package buildcraft.energy;

import unnamed.vd;

public class ItemEngine extends vd {

	public ItemEngine(int i) {
		super(i);
	}
}
