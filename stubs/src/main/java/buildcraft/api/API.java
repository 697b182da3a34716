// Stand-in for buildcraft.api's static helpers. Called members only.
package buildcraft.api;

import unnamed.Block;
import unnamed.Item;

public class API {

	/** The still liquid a filled bucket holds: water or lava block id; 0 for any other item. */
	public static int getLiquidForBucket(int bucketItemId) {

		if (bucketItemId == Item.bucketWater.itemID) {
			return Block.waterStill.blockID;
		}
		if (bucketItemId == Item.bucketLava.itemID) {
			return Block.lavaStill.blockID;
		}
		return 0;
	}
}
