package cofh.thermalexpansion.core;

import unnamed.aan;
import unnamed.io;
import unnamed.yu;

/**
 * Slot 0 of the powered machines, under the energy bar. No item of this mod carries energy, so it
 * accepts nothing.
 */
public class SlotEnergy extends yu {

	public SlotEnergy(io inv, int index, int x, int y) {

		super(inv, index, x, y);
	}

	public boolean a(aan itemstack) {

		return false;
	}
}
