package cofh.thermalexpansion.energy;

public class TileEnergyStorageIron extends TileEnergyStorage {

	public TileEnergyStorageIron() {

		// Level 0 caps storage at 50000 and transfer at 50.
		super(0);
	}

	@Override
	public String c() {

		return "Energy Storage Mk I";
	}

}
