// Stand-in for the game's block that owns a tile entity (obfuscated name agy); called members only.
// Its tile comes from getBlockEntity(metadata) when the block is added, and goes when it is removed.
package unnamed;

public class agy extends pb {

	public agy(int id, acn material) {
		super(id, material);
	}

	/** The default tile factory. */
	public kw u_() {
		return null;
	}

	public kw getBlockEntity(int meta) {
		return u_();
	}

	@Override
	public void a(xd world, int x, int y, int z) {
		super.a(world, x, y, z);
		kw tile = getBlockEntity(world.e(x, y, z));
		if (tile != null) {
			world.setBlockTileEntity(x, y, z, tile);
		}
	}

	@Override
	public void b_(xd world, int x, int y, int z) {
		super.b_(world, x, y, z);
		world.removeBlockTileEntity(x, y, z);
	}
}
