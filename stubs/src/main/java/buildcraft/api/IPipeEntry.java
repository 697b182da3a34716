// Stand-in for buildcraft.api's interface of a tile that takes travelling items. Called members only.
package buildcraft.api;

public interface IPipeEntry {

	void entityEntering(EntityPassiveItem item, Orientations orientation);

	boolean acceptItems();
}
