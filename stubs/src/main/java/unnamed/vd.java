// Stand-in for the game's item block (obfuscated name vd); called members only.
// It has its block's id and places that block with metadata a(damage).
package unnamed;

public class vd extends yr {

	public vd(int id) {
		super(id);
	}

	@Override
	public String e() {
		return pb.m[bQ].getBlockName();
	}

	@Override
	public boolean a(aan stack, yw player, xd world, int x, int y, int z, int side) {
		x += side == 4 ? -1 : side == 5 ? 1 : 0;
		y += side == 0 ? -1 : side == 1 ? 1 : 0;
		z += side == 2 ? -1 : side == 3 ? 1 : 0;
		if (stack.stackSize == 0 || world.a(x, y, z) != 0) {
			return false;
		}
		world.setBlockAndMetadataWithNotify(x, y, z, bQ, a(stack.i()));
		pb.m[bQ].a(world, x, y, z, player);
		stack.stackSize--;
		return true;
	}
}
