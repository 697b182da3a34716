/*
 * Mk III tier: builds the storage at level 2, the largest table entries.
 */
package cofh.thermalexpansion.energy;

public class TileEnergyStorageDiamond extends TileEnergyStorage {

	public TileEnergyStorageDiamond() {

		super(2);
	}

	@Override
	public String c() {

		return "Energy Storage Mk III";
	}

}
