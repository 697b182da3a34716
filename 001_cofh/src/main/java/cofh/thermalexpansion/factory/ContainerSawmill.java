/*
 * Slot layout and shift-click routing for a TileSawmill screen. Container slot 0 is energy, 1 the
 * input and 2 to 4 SlotOutput slots. Then come 27 slots over player inventory indices 9 to 35 and
 * 9 over indices 0 to 8. a(int) routes stacks with ranges from tile.inventory.length; a() and
 * a(int,int) pass GUI values through the tile.
 */
package cofh.thermalexpansion.factory;

import cofh.thermalexpansion.core.RecipeManager;
import cofh.thermalexpansion.core.SlotEnergy;
import cofh.thermalexpansion.core.SlotOutput;

import unnamed.aak;
import unnamed.aan;
import unnamed.dd;
import unnamed.wm;
import unnamed.yu;
import unnamed.yw;

public class ContainerSawmill extends dd {

	private final TileSawmill tile;

	public ContainerSawmill(aak inventory, TileSawmill tileFactory) {

		tile = tileFactory;

		a(new SlotEnergy(tileFactory, 0, 8, 53));
		a(new yu(tileFactory, 1, 56, 26));
		a(new SlotOutput(tileFactory, 2, 116, 53));
		a(new SlotOutput(tileFactory, 3, 116, 26));
		a(new SlotOutput(tileFactory, 4, 134, 26));

		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 9; j++) {
				a(new yu(inventory, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));
			}
		}
		for (int i = 0; i < 9; i++) {
			a(new yu(inventory, i, 8 + i * 18, 142));
		}
	}

	@Override
	public boolean b(yw entityplayer) {

		return tile.a_(entityplayer);
	}

	@Override
	public aan a(int slotIndex) {

		aan itemstack = null;
		yu slot = (yu) e.get(slotIndex);

		// These ranges assume the first tile.inventory.length container slots are the tile's; with
		// 5, [5,32) is the 27-slot block and [32,41) the last 9.
		int invTile = tile.inventory.length;
		int invPlayer = invTile + 27;
		int invFull = invTile + 36;

		if (slot != null && slot.c()) {
			aan stackInSlot = slot.b();
			itemstack = stackInSlot.k();

			// The three output slots are offered the whole player range, with the last argument
			// true.
			if (slotIndex == 2 || slotIndex == 3 || slotIndex == 4) {
				if (!a(stackInSlot, invTile, invFull, true)) {
					return null;
				}
			} else if (slotIndex == 0 || slotIndex == 1) {
				if (!a(stackInSlot, invTile, invFull, false)) {
					return null;
				}
			} else if (RecipeManager.masterList.getPrimaryCuttingResult(stackInSlot) != null) {
				if (!a(stackInSlot, 1, 2, false)) {
					return null;
				}
			} else if (slotIndex >= invTile && slotIndex < invPlayer) {
				if (!a(stackInSlot, invPlayer, invFull, false)) {
					return null;
				}
			} else if (slotIndex >= invPlayer && slotIndex < invFull) {
				if (!a(stackInSlot, invTile, invPlayer, false)) {
					return null;
				}
			}
			if (stackInSlot.stackSize == 0) {
				slot.d(null);
			} else {
				slot.d();
			}
			// A stackSize equal to the one on the k() value taken earlier returns null.
			if (stackInSlot.stackSize == itemstack.stackSize) {
				return null;
			}
			slot.b(stackInSlot);
		}
		return itemstack;
	}

	@Override
	public void a() {

		super.a();

		// After super.a(), each entry in g is sent the tile's GUI values.
		for (int i = 0; i < g.size(); i++) {
			tile.sendGuiNetworkData(this, (wm) g.get(i));
		}
	}

	/**
	 * Receives id/value pairs and hands them to tile.getGuiNetworkData.
	 */
	public void a(int id, int value) {

		tile.getGuiNetworkData(id, value);
	}

}
