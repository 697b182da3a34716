// Stand-in for the game's 3-D vector (obfuscated name bo); called members only.
package unnamed;

public class bo {

	public double a, b, c;

	private bo(double x, double y, double z) {
		a = x;
		b = y;
		c = z;
	}

	public static bo b(double x, double y, double z) {
		return new bo(x, y, z);
	}

	/** This vector plus (x, y, z), as a new vector. */
	public bo c(double x, double y, double z) {
		return new bo(a + x, b + y, c + z);
	}
}
