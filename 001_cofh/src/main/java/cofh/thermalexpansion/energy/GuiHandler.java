/*
 * Returns the energy storage screen for GUI ID 0 when world.j accepts the coordinates, and null
 * for any other ID or when it does not.
 */
package cofh.thermalexpansion.energy;

import forge.IGuiHandler;

import unnamed.kw;
import unnamed.xd;
import unnamed.yw;

public class GuiHandler implements IGuiHandler {

	public Object getGuiElement(int ID, yw player, xd world, int x, int y, int z) {

		if (!world.j(x, y, z)) {
			return null;
		}
		kw tile = world.b(x, y, z);

		switch (ID) {
			case 0:
				return new GuiEnergyStorage(player.ap, (TileEnergyStorage) tile);
			default:
				return null;
		}
	}
}
