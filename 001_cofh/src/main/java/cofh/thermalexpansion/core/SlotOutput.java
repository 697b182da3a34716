package cofh.thermalexpansion.core;

import unnamed.aan;
import unnamed.io;
import unnamed.yu;

/**
 * A machine output: the player may take from it but put nothing in.
 */
public class SlotOutput extends yu {

	public SlotOutput(io inv, int index, int x, int y) {

		super(inv, index, x, y);
	}

	public boolean a(aan itemstack) {

		return false;
	}
}
