package cofh.thermalexpansion.energy.ic2;

import cofh.thermalexpansion.core.TileReconfigRoot;

/**
 * Base of the rectifier and the inverters. An amount of MJ times IC / BC is the amount of EU, and
 * EU times BC / IC is MJ.
 */
public abstract class TileEnergyConverter extends TileReconfigRoot {

	static float IC = 1.0F;
	static float BC = 1.0F;

	/**
	 * Set once the tile has joined the electric net, which the subclasses do on their first tick.
	 */
	boolean isAddedToEnergyNet = false;

}
