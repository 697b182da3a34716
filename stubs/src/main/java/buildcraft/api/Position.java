// Stand-in for buildcraft.api's position with a heading. Called members only.
package buildcraft.api;

public class Position {

	public double x, y, z;
	public Orientations orientation;

	public Position(double x, double y, double z, Orientations orientation) {

		this.x = x;
		this.y = y;
		this.z = z;
		this.orientation = orientation;
	}

	/** Moves along the heading (side order of Orientations); Unknown stays in place. */
	public void moveForwards(double step) {

		switch (orientation) {
			case YNeg: y -= step; break;
			case YPos: y += step; break;
			case ZNeg: z -= step; break;
			case ZPos: z += step; break;
			case XNeg: x -= step; break;
			case XPos: x += step; break;
			default: break;
		}
	}
}
