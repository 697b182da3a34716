// Stand-in for buildcraft.core's block render helper: draws a box (BlockInterface: bounds and one
// texture index of a 16x16 icon sheet) as six textured quads; and the item renderers of the blocks
// drawn by a model (inventoryRenderers, by block id), through which such a block is drawn as an item
// (the stand-in game draws no items; tests call them).
// The stand-in draws unlit, as its callers ask (doLight false).
package buildcraft.core;

import java.util.HashMap;
import java.util.Map;

import org.lwjgl.opengl.GL11;

import unnamed.World;

public class RenderEntityBlock {

	public static final Map<Integer, IInventoryRenderer> inventoryRenderers = new HashMap<>();

	public static class BlockInterface {

		public double minX, minY, minZ, maxX, maxY, maxZ;
		public int texture;
	}

	public static void renderBlock(BlockInterface block, World world, int i, int j, int k, boolean doLight) {
		double[] min = { block.minX, block.minY, block.minZ };
		double[] max = { block.maxX, block.maxY, block.maxZ };
		float u = (block.texture & 15) / 16F;
		float v = (block.texture >> 4) / 16F;
		GL11.glBegin(GL11.GL_QUADS);
		// Sides in the game's order: y-, y+, z-, z+, x-, x+; each face spans the other two axes.
		for (int side = 0; side < 6; side++) {
			int axis = side < 2 ? 1 : side < 4 ? 2 : 0;
			for (int corner = 0; corner < 4; corner++) {
				int a = corner == 1 || corner == 2 ? 1 : 0;
				int b = corner >> 1;
				double[] p = new double[3];
				p[axis] = (side & 1) == 0 ? min[axis] : max[axis];
				p[(axis + 1) % 3] = a == 0 ? min[(axis + 1) % 3] : max[(axis + 1) % 3];
				p[(axis + 2) % 3] = b == 0 ? min[(axis + 2) % 3] : max[(axis + 2) % 3];
				GL11.glTexCoord2f(u + a / 16F, v + b / 16F);
				GL11.glVertex3d(i + p[0], j + p[1], k + p[2]);
			}
		}
		GL11.glEnd();
	}
}
