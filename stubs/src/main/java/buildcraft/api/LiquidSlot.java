// Stand-in for buildcraft.api's description of one tank: liquid id, quantity, capacity.
package buildcraft.api;

public class LiquidSlot {

	public final int liquidId;
	public final int liquidQty;
	public final int capacity;

	public LiquidSlot(int liquidId, int liquidQty, int capacity) {

		this.liquidId = liquidId;
		this.liquidQty = liquidQty;
		this.capacity = capacity;
	}
}
