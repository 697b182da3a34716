// Stand-in for the game's furnace recipes (readable name; obfuscated twin dy extends it); called
// members only. One object under smelting(), instance() and dy.a(). Lookups try (id, metadata) first,
// then the id alone. A few vanilla recipes are built in.
package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FurnaceRecipes {

	private static final dy INSTANCE = new dy();

	/** Results by (id) or (id, metadata). */
	private final Map<List<Integer>, aan> smeltingList = new HashMap<List<Integer>, aan>();

	FurnaceRecipes() {
		addSmelting(Block.H.bO, new aan(Item.ingotIron));
		addSmelting(Block.G.bO, new aan(Item.ingotGold));
		addSmelting(Block.aw.bO, new aan(Item.n));
		addSmelting(Block.sand.bO, new aan(Block.glass));
		addSmelting(Block.cobblestone.bO, new aan(Block.stone));
		addSmelting(Block.J.bO, new aan(Item.coal, 1, 1));
	}

	public static dy smelting() {
		return INSTANCE;
	}

	public static dy instance() {
		return INSTANCE;
	}

	public void addSmelting(int id, aan result) {
		smeltingList.put(Arrays.asList(id), result);
	}

	public void addSmelting(int id, int meta, aan result) {
		smeltingList.put(Arrays.asList(id, meta), result);
	}

	public Map<List<Integer>, aan> getSmeltingList() {
		return smeltingList;
	}

	/** The result for one input item, or null. */
	public aan getSmeltingResult(aan input) {
		aan result = smeltingList.get(Arrays.asList(input.c, input.i()));
		return result != null ? result : smeltingList.get(Arrays.asList(input.c));
	}
}
