// Stand-in for buildcraft.api's interface of a tile that takes power. Called/overridden members only.
package buildcraft.api;

public interface IPowerReceptor {

	void setPowerProvider(PowerProvider provider);

	PowerProvider getPowerProvider();

	void doWork();

	int powerRequest();
}
