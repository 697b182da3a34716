// Stand-in for buildcraft.api's liquid tank interface. Called/overridden members only
// (getLiquidSlots is defined by some tanks but never called nor overridden, so it is not here).
package buildcraft.api;

public interface ILiquidContainer {

	/** Returns the quantity taken (or that would be taken when doFill is false). */
	int fill(Orientations from, int quantity, int id, boolean doFill);

	int empty(int quantityMax, boolean doEmpty);

	int getLiquidQuantity();

	int getCapacity();

	int getLiquidId();
}
