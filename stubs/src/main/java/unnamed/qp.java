// Stand-in for the game's model part: rotation point (c, d, e) and turn g about the vertical axis, set
// by the callers; boxes and draws are not kept (nothing reads them).
package unnamed;

public class qp {

	public float c, d, e;
	public float g;

	public qp(ho model, int textureU, int textureV) {
	}

	public void a(float x, float y, float z, int width, int height, int depth) {
	}

	public void a(float scale) {
	}
}
