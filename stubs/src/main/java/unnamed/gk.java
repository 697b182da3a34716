// Stand-in for the game's math helper (obfuscated name gk); called members only.
package unnamed;

public class gk {

	/** Floor, also for negative values. */
	public static int c(double d) {
		int i = (int) d;
		return d < i ? i - 1 : i;
	}
}
