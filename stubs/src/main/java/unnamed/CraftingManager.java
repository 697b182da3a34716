// Stand-in for the game's crafting manager and its shaped and shapeless recipes; called members only.
// Ingredients given as a stack match its damage; a bare item or block matches any damage.
// findMatchingRecipe looks a 3x3 grid (row by row, nulls for empty cells) up.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class CraftingManager {

	private static final CraftingManager INSTANCE = new CraftingManager();

	private final List<Recipe> recipes = new ArrayList<Recipe>();

	public static CraftingManager getInstance() {
		return INSTANCE;
	}

	public List<Recipe> getRecipeList() {
		return recipes;
	}

	private static aan ingredient(Object o) {
		return o instanceof aan ? (aan) o : o instanceof Item ? new aan((Item) o, 1, -1) : new aan((Block) o, 1, -1);
	}

	/** Rows of a pattern first, then pairs of a character and its item, block or stack. */
	public void addRecipe(aan result, Object... args) {
		List<String> rows = new ArrayList<String>();
		int n = 0;
		while (args[n] instanceof String) {
			rows.add((String) args[n++]);
		}
		Recipe recipe = new Recipe(result, rows.get(0).length(), rows.size());
		for (int row = 0; row < rows.size(); row++) {
			for (int col = 0; col < recipe.width; col++) {
				char key = rows.get(row).charAt(col);
				for (int i = n; i < args.length; i += 2) {
					if (args[i].equals(key)) {
						recipe.items.add(ingredient(args[i + 1]));
					}
				}
				if (recipe.items.size() == row * recipe.width + col) {
					recipe.items.add(null);
				}
			}
		}
		recipes.add(recipe);
	}

	public void addShapelessRecipe(aan result, Object... args) {
		Recipe recipe = new Recipe(result, 0, 0);
		for (Object o : args) {
			recipe.items.add(ingredient(o));
		}
		recipes.add(recipe);
	}

	/** A copy of the result of the first recipe matching the 3x3 grid, or null. */
	public aan findMatchingRecipe(aan[] grid) {
		for (Recipe recipe : recipes) {
			if (recipe.matches(grid)) {
				return recipe.result.k();
			}
		}
		return null;
	}

	/** A shaped recipe (width x height cells) or, with width 0, a shapeless one. */
	public static class Recipe {

		public final aan result;
		public final int width, height;
		public final List<aan> items = new ArrayList<aan>();

		Recipe(aan result, int width, int height) {
			this.result = result;
			this.width = width;
			this.height = height;
		}

		private static boolean fits(aan want, aan have) {
			return want == null ? have == null : have != null && want.c == have.c && (want.i() == -1 || want.i() == have.i());
		}

		boolean matches(aan[] grid) {
			if (width == 0) {
				List<aan> left = new ArrayList<aan>(items);
				for (aan have : grid) {
					if (have != null) {
						int i = 0;
						while (i < left.size() && !fits(left.get(i), have)) {
							i++;
						}
						if (i == left.size()) {
							return false;
						}
						left.remove(i);
					}
				}
				return left.isEmpty();
			}
			for (int dx = 0; dx <= 3 - width; dx++) {
				for (int dy = 0; dy <= 3 - height; dy++) {
					boolean all = true;
					for (int cell = 0; cell < 9; cell++) {
						int col = cell % 3 - dx, row = cell / 3 - dy;
						boolean inside = col >= 0 && col < width && row >= 0 && row < height;
						all &= fits(inside ? items.get(row * width + col) : null, grid[cell]);
					}
					if (all) {
						return true;
					}
				}
			}
			return false;
		}
	}
}
