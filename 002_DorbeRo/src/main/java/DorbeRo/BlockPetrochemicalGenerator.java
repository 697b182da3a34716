package DorbeRo;

import ic2.common.TileEntityBlock;

import unnamed.acn;
import unnamed.acq;
import unnamed.agy;
import unnamed.gk;
import unnamed.kw;
import unnamed.xd;

/**
 * Block of the petrochemical generator; when placed, its tile faces the placer.
 */
public class BlockPetrochemicalGenerator extends agy {

	/**
	 * Side facing the placer for each quarter of its yaw: looking along +z, -x, -z, +x.
	 */
	private static final short[] FACING = { 2, 5, 3, 4 };

	public BlockPetrochemicalGenerator(int id) {
		super(id, acn.f);
	}

	public kw getBlockEntity(int meta) {
		return new TileEntityPetrochemicalGenerator();
	}

	public void a(xd world, int i, int j, int k, acq living) {
		((TileEntityBlock) world.b(i, j, k)).setFacing(FACING[gk.c(living.u * 4.0F / 360.0F + 0.5D) & 3]);
	}
}
