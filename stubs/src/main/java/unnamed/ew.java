// Stand-in for the game's display-list allocator: a(n) reserves n consecutive list ids and gives the first.
package unnamed;

public class ew {

	private static int next = 1;

	public static int a(int count) {
		int first = next;
		next += count;
		return first;
	}
}
