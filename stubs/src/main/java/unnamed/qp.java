// Stand-in for the game's model part: boxes around a rotation point (c, d, e) turned by g about the
// vertical axis (texture offsets not kept); a(float) draws it at a scale and counts the draws.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class qp {

	public final List<float[]> boxes = new ArrayList<>();
	public float c, d, e;
	public float g;
	public int rendered;

	public qp(ho model, int textureU, int textureV) {
	}

	public void a(float x, float y, float z, int width, int height, int depth) {
		boxes.add(new float[] { x, y, z, width, height, depth });
	}

	public void a(float scale) {
		rendered++;
	}
}
