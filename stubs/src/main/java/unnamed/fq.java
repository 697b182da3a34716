// Stand-in for the game's dropped-item entity (obfuscated name fq); called members only.
package unnamed;

public class fq extends Entity {

	/** The item. */
	public aan a;

	public fq(xd world, double x, double y, double z, aan stack) {
		super(world);
		o = x;
		p = y;
		q = z;
		a = stack;
	}
}
