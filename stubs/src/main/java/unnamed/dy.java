// Stand-in for the game's furnace recipes (obfuscated name dy); members sit in FurnaceRecipes.
package unnamed;

public class dy extends FurnaceRecipes {

	dy() {
	}

	public static dy a() {
		return smelting();
	}
}
