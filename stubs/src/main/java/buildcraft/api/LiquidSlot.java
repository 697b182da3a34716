// Stand-in for buildcraft.api's description of one tank: liquid id, quantity, capacity (not kept:
// the tanks make it, nothing reads it).
package buildcraft.api;

public class LiquidSlot {

	public LiquidSlot(int liquidId, int liquidQty, int capacity) {
	}
}
