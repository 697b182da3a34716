/*
 * Slot layout and shift-click routing for a TileLavaGen screen. Container slots 0 and 1 are the
 * tile's energy and SlotLavaGen slots. They are followed by 27 slots over player inventory indices
 * 9 to 35 and then 9 over indices 0 to 8. a(int) routes using ranges derived from
 * tile.inventory.length, and a() and a(int,int) carry GUI values through the tile's
 * sendGuiNetworkData and getGuiNetworkData.
 */
package cofh.thermalexpansion.factory;

import cofh.thermalexpansion.core.RecipeManager;
import cofh.thermalexpansion.core.SlotEnergy;

import unnamed.aak;
import unnamed.aan;
import unnamed.dd;
import unnamed.wm;
import unnamed.yu;
import unnamed.yw;

public class ContainerLavaGen extends dd {

	private final TileLavaGen tile;

	public ContainerLavaGen(aak inventory, TileLavaGen tileFactory) {

		tile = tileFactory;

		a(new SlotEnergy(tileFactory, 0, 8, 53));
		a(new SlotLavaGen(tileFactory, 1, 80, 49));

		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 9; j++) {
				// Index j + i*9 + 9 starts at 9, so row 0 covers 9 to 17 and row 2 covers 27 to
				// 35; positions step by 18.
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

		// These ranges assume the tile's slots are exactly the first tile.inventory.length
		// container slots; with 2, [2,29) is the 27-slot block and [29,38) the last 9.
		int invTile = tile.inventory.length;
		int invPlayer = invTile + 27;
		int invFull = invTile + 36;

		if (slot != null && slot.c()) {
			aan stackInSlot = slot.b();
			itemstack = stackInSlot.k();

			if (slotIndex == 1) {
				if (!a(stackInSlot, invTile, invFull, true)) {
					return null;
				}
			} else if (slotIndex == 0 || slotIndex == 1) {
				if (!a(stackInSlot, invTile, invFull, false)) {
					return null;
				}
			} else if (RecipeManager.masterList.getMelt(stackInSlot) != 0) {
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
	 * Each id/value pair received for this container is handed to tile.getGuiNetworkData.
	 */
	public void a(int id, int value) {

		tile.getGuiNetworkData(id, value);
	}

}
