/*
 * An inverter built with 0; the MV and HV kinds use 1 and 2.
 */
package cofh.thermalexpansion.energy.ic2;

public class TileEnergyInverterLV extends TileEnergyInverter {

	public TileEnergyInverterLV() {

		super(0);
	}

}
