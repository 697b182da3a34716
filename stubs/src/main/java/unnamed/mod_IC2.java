// Stand-in for the ic2 mod's mod class: the loader finds and loads it (so isModLoaded("mod_IC2")
// holds); it keeps the machine-explosion hook the mods call. Called members only.
package unnamed;

public class mod_IC2 extends BaseMod {

	@Override
	public String getVersion() {

		return "stand-in";
	}

	@Override
	public void load() {
	}

	/** The machine explosion: the block becomes air, and its removal takes its tile away. */
	public static void explodeMachineAt(World world, int x, int y, int z) {

		world.setBlockWithNotify(x, y, z, 0);
	}
}
