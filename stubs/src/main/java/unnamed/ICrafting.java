// Stand-in for the game's container listener (readable name; obfuscated twin wm extends it).
// Implementers (tests) write updateCraftingInventoryInfo; the obfuscated a forwards to it.
package unnamed;

public interface ICrafting {

	/** Sends a progress value of the container. */
	void updateCraftingInventoryInfo(Container container, int id, int value);

	default void a(Container container, int id, int value) {
		updateCraftingInventoryInfo(container, id, value);
	}
}
