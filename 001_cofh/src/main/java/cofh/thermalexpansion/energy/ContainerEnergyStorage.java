package cofh.thermalexpansion.energy;

import unnamed.aak;
import unnamed.dd;
import unnamed.yu;
import unnamed.yw;

/**
 * The cell has no slots, so only the player's inventory is shown: indices 9..35 in three rows of
 * 9 under the "Inventory" title, then indices 0..8 at y 142.
 */
public class ContainerEnergyStorage extends dd {

	private final TileEnergyStorage tile;

	public ContainerEnergyStorage(aak inventory, TileEnergyStorage tileEnergy) {

		tile = tileEnergy;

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

}
