// Stand-in for buildcraft.core's block render helper: renderBlock takes a box (BlockInterface: bounds
// and one texture index) and draws nothing, as the renderer is not rebuilt; and the item renderers of
// the blocks drawn by a model (inventoryRenderers, by block id), through which such a block is drawn
// as an item (the stand-in game draws no items; tests call them).
package buildcraft.core;

import java.util.HashMap;
import java.util.Map;

import unnamed.World;

public class RenderEntityBlock {

	public static final Map<Integer, IInventoryRenderer> inventoryRenderers = new HashMap<>();

	public static class BlockInterface {

		public double minX, minY, minZ, maxX, maxY, maxZ;
		public int texture;
	}

	public static void renderBlock(BlockInterface block, World world, int i, int j, int k, boolean doLight) {
	}
}
