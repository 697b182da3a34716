package cofh.thermalexpansion.factory;

import cofh.thermalexpansion.core.SlotOutput;

import unnamed.aak;
import unnamed.aan;
import unnamed.dd;
import unnamed.wm;
import unnamed.yr;
import unnamed.yu;
import unnamed.yw;

public class ContainerRockGen extends dd {

	private final TileRockGen tile;

	/**
	 * Slot 0 is the output, which also takes a water or lava bucket. Slots 1 to 3 show the three
	 * products in the selection boxes, whose clicks the screen keeps for itself. Then come
	 * inventory indices 9..35 in three rows of 9, then indices 0..8 at y 142.
	 */
	public ContainerRockGen(aak inventory, TileRockGen tileFactory) {

		tile = tileFactory;

		a(new SlotRockGen(tileFactory, 0, 80, 49));
		for (int i = 0; i < 3; i++) {
			a(new SlotOutput(tileFactory, i + 1, 50 + i * 30, 20));
		}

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

		// The four tile slots added above put the player slots at container index 4.
		int invTile = tile.inventory.length;
		int invPlayer = invTile + 27;
		int invFull = invTile + 36;

		if (slot != null && slot.c()) {
			aan stackInSlot = slot.b();
			itemstack = stackInSlot.k();

			if (slotIndex == 0) {
				if (!a(stackInSlot, invTile, invFull, true)) {
					return null;
				}
			} else if (stackInSlot.c == yr.ax.bQ || stackInSlot.c == yr.ay.bQ) {
				if (!a(stackInSlot, 0, 1, false)) {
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

		for (int i = 0; i < g.size(); i++) {
			tile.sendGuiNetworkData(this, (wm) g.get(i));
		}
	}

	public void a(int id, int value) {

		tile.getGuiNetworkData(id, value);
	}

}
