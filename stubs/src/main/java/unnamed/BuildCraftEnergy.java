// Stand-in for the mod class of buildcraft.energy: its fuel item and its still oil block, whose
// ids serve as liquid ids. Made when first used, with ids clear of the game's and the other mods'
// (block 250, item 31000, i.e. id 31256).
package unnamed;

public class BuildCraftEnergy {

	public static final yr fuel = (yr) new yr(31000).setItemName("fuel");
	public static final pb oilStill = new pb(250, acn.f);
}
