// Stand-in for the game's container (readable name; obfuscated twin dd extends it); called members
// only. Every member of the pair sits here. Crafters (wm) added to g receive the progress data that
// subclasses send from a(); a crafter hands it back through a(id, value).
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class Container {

	/** Slots (yu). */
	public List e = new ArrayList();
	/** Crafters (wm). */
	public List g = new ArrayList();

	/** Adds a slot. */
	public yu a(yu slot) {
		e.add(slot);
		return slot;
	}

	/** Per-tick sync; subclasses push their progress data to the crafters after it. */
	public void a() {
	}

	/** Can the player use it. */
	public boolean b(yw player) {
		return true;
	}

	/** Shift-click transfer of a slot; nothing by default. */
	public aan a(int slot) {
		return null;
	}

	/** Receives a progress value. */
	public void a(int id, int value) {
	}

	/**
	 * Merges the stack into slots from..to-1 (backwards when reverse): first onto equal stacks up to
	 * the max stack size, then into the first empty slot that accepts it. True when anything moved.
	 */
	public boolean a(aan stack, int from, int to, boolean reverse) {
		boolean moved = false;
		for (int pass = 0; pass < 2; pass++) {
			for (int n = 0; n < to - from && stack.stackSize > 0; n++) {
				yu slot = (yu) e.get(reverse ? to - 1 - n : from + n);
				aan in = slot.b();
				if (pass == 0 && in != null && in.a(stack) && in.stackSize < stack.c()) {
					int move = Math.min(stack.stackSize, stack.c() - in.stackSize);
					in.stackSize += move;
					stack.stackSize -= move;
					slot.d();
					moved = true;
				} else if (pass == 1 && in == null && slot.a(stack)) {
					slot.d(stack.k());
					stack.stackSize = 0;
					moved = true;
				}
			}
		}
		return moved;
	}
}
