/*
 * Mk II tier: builds the storage at level index 1.
 */
package cofh.thermalexpansion.energy;

public class TileEnergyStorageGold extends TileEnergyStorage {

	public TileEnergyStorageGold() {

		super(1);
	}

	@Override
	public String c() {

		return "Energy Storage Mk II";
	}

}
