// Stand-in for the game's inventory slot (obfuscated name yu); called members only.
package unnamed;

public class yu {

	public final io inventory;
	public final int slotIndex;

	/** x, y: the place on the screen (nothing here reads it). */
	public yu(io inventory, int slotIndex, int x, int y) {
		this.inventory = inventory;
		this.slotIndex = slotIndex;
	}

	/** Accepts this stack. */
	public boolean a(aan stack) {
		return true;
	}

	/** Has a stack. */
	public boolean c() {
		return b() != null;
	}

	/** The stack. */
	public aan b() {
		return inventory.k_(slotIndex);
	}

	/** Puts a stack. */
	public void d(aan stack) {
		inventory.a(slotIndex, stack);
		d();
	}

	/** The slot changed. */
	public void d() {
		inventory.j();
	}

	/** After a stack was taken out. */
	public void b(aan stack) {
		d();
	}
}
