// Stand-in for buildcraft.api's power framework: the current framework makes the machines' power
// providers and saves/loads them with the tile. Called members only.
package buildcraft.api;

import unnamed.ady;

public abstract class PowerFramework {

	public static PowerFramework currentFramework;

	public abstract PowerProvider createPowerProvider();

	public abstract void loadPowerProvider(IPowerReceptor receptor, ady tag);

	public abstract void savePowerProvider(IPowerReceptor receptor, ady tag);
}
