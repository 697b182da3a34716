// Stand-in for the game's entity base; called members only.
package unnamed;

public class Entity {

	/** World. */
	public xd k;
	/** Position. */
	public double o, p, q;
	/** Motion. */
	public double r, s, t;
	/** Yaw in degrees. */
	public float u;

	public Entity(xd world) {
		k = world;
	}
}
