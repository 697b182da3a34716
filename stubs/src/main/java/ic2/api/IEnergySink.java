// Stand-in for ic2.api's energy consumer tile. Exact signatures the mods implement.
// The direction given is the sink's side the energy comes in by.
package ic2.api;

import unnamed.kw;

public interface IEnergySink {

	boolean acceptsEnergyFrom(kw emitter, Direction direction);

	boolean demandsEnergy();

	/** Returns the part of amount that was not taken. */
	int injectEnergy(Direction directionFrom, int amount);
}
