/*
 * Slot layout and shift-click routing for a TileSmelter screen. It has an energy slot, two inputs,
 * three SlotOutput slots (3 to 5), then 27 slots over player inventory indices 9 to 35 and 9 over
 * indices 0 to 8. Container index 1 is always a SlotSmelterNoFlux and index 2 always a
 * SlotSmelterFlux. Which tile slot sits behind each is fixed once in the constructor, from whether
 * tile slot 1 holds FLUX. a() and a(int,int) pass GUI values through the tile.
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

public class ContainerSmelter extends dd {

	private final TileSmelter tile;
	/**
	 * Set only in the constructor: true when container index 1 shows tile slot 2 and index 2 shows
	 * tile slot 1.
	 */
	private boolean revSlotOrder = false;

	public ContainerSmelter(aak inventory, TileSmelter tileFactory) {

		tile = tileFactory;

		a(new SlotEnergy(tileFactory, 0, 8, 53));

		// The layout is decided once here; if the tile's contents change while the screen is open,
		// the slots are not swapped again.
		if (tile.inventory[1] != null && tile.inventory[1].c == TileSmelter.FLUX) {
			a(new SlotSmelterNoFlux(tileFactory, 2, 56, 26));
			a(new SlotSmelterFlux(tileFactory, 1, 32, 35));
			revSlotOrder = true;
		} else {
			a(new SlotSmelterNoFlux(tileFactory, 1, 56, 26));
			a(new SlotSmelterFlux(tileFactory, 2, 32, 35));
		}
		a(new SlotOutput(tileFactory, 3, 116, 53));
		a(new SlotOutput(tileFactory, 4, 116, 26));
		a(new SlotOutput(tileFactory, 5, 134, 26));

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
		// 6, [6,33) is the 27-slot block and [33,42) the last 9.
		int invTile = tile.inventory.length;
		int invPlayer = invTile + 27;
		int invFull = invTile + 36;

		if (slot != null && slot.c()) {
			aan stackInSlot = slot.b();
			itemstack = stackInSlot.k();

			// The three output slots are offered the whole player range, with the last argument
			// true.
			if (slotIndex == 3 || slotIndex == 4 || slotIndex == 5) {
				if (!a(stackInSlot, invTile, invFull, true)) {
					return null;
				}
			} else if (slotIndex == 0 || slotIndex == 1 || slotIndex == 2) {
				if (!a(stackInSlot, invTile, invFull, false)) {
					return null;
				}
			} else if (RecipeManager.masterList.getSmeltingResult(stackInSlot) != null) {
				if (!a(stackInSlot, 1, 3, false)) {
					return null;
				}
			} else if (stackInSlot.c == TileSmelter.FLUX) {
				// FLUX goes to container index 2, the SlotSmelterFlux, whichever tile slot is behind it.
				if (revSlotOrder) {
					if (!a(stackInSlot, 2, 3, false)) {
						return null;
					}
				}
				else {
					if (!a(stackInSlot, 2, 3, false)) {
						return null;
					}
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
