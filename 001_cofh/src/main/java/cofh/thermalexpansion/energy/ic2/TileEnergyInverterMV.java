/*
 * An inverter built with 1; the LV and HV kinds use 0 and 2.
 */
package cofh.thermalexpansion.energy.ic2;

public class TileEnergyInverterMV extends TileEnergyInverter {

	public TileEnergyInverterMV() {

		super(1);
	}

}
