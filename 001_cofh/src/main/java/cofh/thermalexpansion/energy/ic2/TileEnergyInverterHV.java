/*
 * An inverter built with 2; the LV and MV kinds use 0 and 1.
 */
package cofh.thermalexpansion.energy.ic2;

public class TileEnergyInverterHV extends TileEnergyInverter {

	public TileEnergyInverterHV() {

		super(2);
	}

}
