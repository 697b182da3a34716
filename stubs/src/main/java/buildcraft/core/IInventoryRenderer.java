// Stand-in for buildcraft.core's interface of a renderer that also draws its block as an inventory item.
package buildcraft.core;

public interface IInventoryRenderer {

	void inventoryRender(double x, double y, double z, float f, float f1);
}
