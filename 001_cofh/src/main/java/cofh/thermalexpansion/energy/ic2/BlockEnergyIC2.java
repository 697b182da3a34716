/*
 * A block whose metadata 0 to 3 picks one of four tiles: the rectifier or one of three inverter
 * tiers. Rendering and light defer to the tile, while item icons come from the metadata alone. One
 * path sets the tile's facing from a value of the acq passed in; another picks a facing from the
 * four horizontal neighbours. b_ spills the stacks of any TileReconfigInventory tile into the
 * world before calling the superclass.
 */
package cofh.thermalexpansion.energy.ic2;

import cofh.thermalexpansion.core.TE_DefaultProps;
import cofh.thermalexpansion.core.TileReconfigInventory;
import cofh.thermalexpansion.core.TileReconfigRoot;

import forge.ITextureProvider;

import java.util.ArrayList;
import java.util.Random;

import unnamed.aan;
import unnamed.acn;
import unnamed.acq;
import unnamed.ady;
import unnamed.agy;
import unnamed.ali;
import unnamed.fq;
import unnamed.gk;
import unnamed.kw;
import unnamed.pb;
import unnamed.xd;
import unnamed.yw;

public class BlockEnergyIC2 extends agy implements ITextureProvider {

	public BlockEnergyIC2(int id) {

		super(id, acn.f);
		c(3.5F);
		b(15F);
		a(h);
	}

	public void addCreativeItems(ArrayList itemList) {

		// Four entries with meta 0 to 3, matching the cases in getBlockEntity.
		for (int i = 0; i < 4; i++) {
			itemList.add(new aan(this, 1, i));
		}
	}

	public boolean b(xd world, int x, int y, int z, yw player) {

		TileReconfigRoot tile = (TileReconfigRoot) world.b(x, y, z);
		return false;
	}

	public int c(int meta) {

		return meta;
	}

	public kw u_() {

		return null;
	}

	public kw getBlockEntity(int meta) {

		// Metadata outside 0 to 3 yields no tile.
		switch (meta) {
		case 0:
			return new TileEnergyRectifier();
		case 1:
			return new TileEnergyInverterLV();
		case 2:
			return new TileEnergyInverterMV();
		case 3:
			return new TileEnergyInverterHV();
		default:
			return null;
		}
	}

	public int d(ali world, int x, int y, int z, int side) {

		// The tile here must be a TileReconfigRoot, or the cast throws.
		TileReconfigRoot tile = (TileReconfigRoot) world.b(x, y, z);

		return tile.getBlockTexture(side);
	}

	@Override
	public int a(int side, int meta) {

		// Side 3 uses the texture 16 further on: meta 2 gives base + 18 on side 3 and base + 2 on
		// every other side.
		return side != 3 ? TE_DefaultProps.energyIC2TexID + meta : TE_DefaultProps.energyIC2TexID + meta + 16;
	}

	public int getLightValue(ali world, int x, int y, int z) {

		kw tile = world.b(x, y, z);
		// A missing tile, or one of another type, gives light 0.
		if (tile instanceof TileReconfigRoot) {
			return ((TileReconfigRoot) tile).getLightValue();
		}
		return 0;
	}

	@Override
	public String getTextureFile() {

		return "/cofh/thermalexpansion/block_textures.png";
	}

	@Override
	public void a(xd world, int x, int y, int z) {

		super.a(world, x, y, z);
		// The default facing is chosen only after the superclass call.
		setDefaultDirection(world, x, y, z);
	}

	public void a(xd world, int x, int y, int z, acq living) {

		TileReconfigRoot tile = (TileReconfigRoot) world.b(x, y, z);
		// The & 3 keeps the quadrant in 0 to 3, so the default branch cannot be reached; quadrants
		// 0 to 3 map to facings 2, 5, 3 and 4.
		int quadrant = gk.c(living.u * 4F / 360F + 0.5D) & 3;
		switch (quadrant) {
		case 0:
			tile.setFacing(2);
			return;
		case 1:
			tile.setFacing(5);
			return;
		case 2:
			tile.setFacing(3);
			return;
		case 3:
			tile.setFacing(4);
			return;
		default:
			return;
		}
	}

	@Override
	public void b_(xd world, int x, int y, int z) {

		TileReconfigRoot tile = (TileReconfigRoot) world.b(x, y, z);
		if (tile != null) {
			if (tile instanceof TileReconfigInventory) {
				TileReconfigInventory tileInv = (TileReconfigInventory) tile;

				for (int slot = 0; slot < tileInv.a(); slot++) {
					aan stack = tileInv.k_(slot);

					if (stack != null) {
						// Each offset falls between 0.1 and 0.9.
						float offsetX = world.r.nextFloat() * 0.8F + 0.1F;
						float offsetY = world.r.nextFloat() * 0.8F + 0.1F;
						float offsetZ = world.r.nextFloat() * 0.8F + 0.1F;

						int size = stack.stackSize;
						// The new stack takes the whole count, and the original is left at zero.
						stack.stackSize -= size;

						fq entity = new fq(world, x + offsetX, y + offsetY, z + offsetZ, new aan(stack.c, size, stack.i()));

						if (stack.n()) {
							entity.a.d((ady) stack.o().b());
						}
						// Each component gets Gaussian spread of 0.05, and s also gets a base of
						// 0.2.
						entity.r = (float) world.r.nextGaussian() * 0.05F;
						entity.s = (float) world.r.nextGaussian() * 0.05F + 0.2F;
						entity.t = (float) world.r.nextGaussian() * 0.05F;
						world.a(entity);
					}
				}
			}

		}
		// Runs after the spill, even when no tile is present.
		super.b_(world, x, y, z);
	}

	public void b(xd world, int x, int y, int z, Random random) {

		TileReconfigRoot tile = (TileReconfigRoot) world.b(x, y, z);
		if (tile != null) {
			tile.randomDisplayTick();
		}
	}

	public void setDefaultDirection(xd world, int x, int y, int z) {

		// Nothing changes while world.F is set.
		if (world.F) {
			return;
		} else {
			TileReconfigRoot tile = (TileReconfigRoot) world.b(x, y, z);
			int north = world.a(x, y, z - 1);
			int south = world.a(x, y, z + 1);
			int west = world.a(x - 1, y, z);
			int east = world.a(x + 1, y, z);
			// Facing is set only when exactly one block of a pair has its pb.n entry set; north is
			// checked before east-west. If both or neither of each pair is set, facing stays as it
			// was.
			if (pb.n[north] && !pb.n[south]) {
				tile.setFacing(3);
				return;
			}
			if (pb.n[south] && !pb.n[north]) {
				tile.setFacing(2);
				return;
			}
			if (pb.n[west] && !pb.n[east]) {
				tile.setFacing(5);
				return;
			}
			if (pb.n[east] && !pb.n[west]) {
				tile.setFacing(4);
				return;
			}
		}
	}

}
