/*
 * One block type hosts all factory machines. Its metadata picks the tile entity (0 to 7, per
 * FactoryProps), and most per-position calls cast the tile there to TileReconfigRoot and forward
 * to it: interaction, facing on placement, textures, light and display ticks. Metadata 16 is also
 * listed for creative use; it gets no tile from getBlockEntity, and its texture comes from
 * factorySprID. On removal, the contents of any TileReconfigInventory are spilled into the world
 * before the superclass runs.
 */
package cofh.thermalexpansion.factory;

import cofh.thermalexpansion.core.TE_DefaultProps;
import cofh.thermalexpansion.core.TileReconfigInventory;
import cofh.thermalexpansion.core.TileReconfigRoot;
import cofh.thermalexpansion.core.Utils;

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
import unnamed.xd;
import unnamed.yw;

public class BlockFactory extends agy implements ITextureProvider {

	public BlockFactory(int id) {

		super(id, acn.f);
		c(1.5F);
		b(10.0F);
		a(h);
	}

	@Override
	public void addCreativeItems(ArrayList itemList) {

		// Metadata 16 is listed first, ahead of machine metadata 0 to NUM_FACTORY-1.
		itemList.add(new aan(this, 1, 16));

		for (int i = 0; i < FactoryProps.NUM_FACTORY; i++) {
			itemList.add(new aan(this, 1, i));
		}
	}

	@Override
	public boolean b(xd world, int i, int j, int k, yw player) {

		// The cast assumes the tile here is a TileReconfigRoot; any other tile type throws
		// ClassCastException.
		TileReconfigRoot tile = (TileReconfigRoot) world.b(i, j, k);

		// Every branch returns true except when player.V() holds and neither tool branch applies.
		// For example, holding the reconfig tool while world.F is true fails both tests and
		// returns false.
		if (player.V()) {
			if (Utils.isHoldingReconfigTool(player) && !world.F) {
				tile.openConfigGui(player);
				return true;
			} else if (Utils.isHoldingWrench(player) && !Utils.isHoldingReconfigTool(player)) {
				int side = Utils.getCurrentMousedOverSide(player);
				tile.incrSide(side);
				return true;
			}
		} else {
			if (Utils.isHoldingWrench(player)) {
				tile.rotateBlock();
				return true;
			} else if (!world.F) {
				tile.openGui(player);
				return true;
			} else {
				// With world.F true and no wrench, the click still reports true although nothing
				// is opened.
				return true;
			}
		}
		return false;
	}

	@Override
	public int c(int i) {

		return i;
	}

	@Override
	public kw u_() {

		return null;
	}

	@Override
	public kw getBlockEntity(int metadata) {

		// Each FactoryProps constant maps to one tile class; any other metadata, including 16,
		// falls through to null.
		switch (metadata) {
		case FactoryProps.FURNACE:
			return new TilePowFurnace();
		case FactoryProps.PULVERIZER:
			return new TilePulverizer();
		case FactoryProps.SAWMILL:
			return new TileSawmill();
		case FactoryProps.SMELTER:
			return new TileSmelter();
		case FactoryProps.ICE_GEN:
			return new TileIceGen();
		case FactoryProps.LAVA_GEN:
			return new TileLavaGen();
		case FactoryProps.ROCK_GEN:
			return new TileRockGen();
		case FactoryProps.WATER_GEN:
			return new TileWaterGen();
		}
		return null;
	}

	@Override
	public int d(ali blockAccess, int x, int y, int z, int side) {

		TileReconfigRoot tile = (TileReconfigRoot) blockAccess.b(x, y, z);
		return tile.getBlockTexture(side);
	}

	@Override
	public int a(int side, int meta) {

		// Worked example: for meta 2, side 0 gives 0, side 1 gives 16, side 3 gives factoryTexID +
		// 2 and other sides give 32; meta 18 gives factorySprID + 2 on every side.
		if (meta < 16) {
			if (side == 0)
				return 0;
			if (side == 1)
				return 16;
			if (side == 3)
				return TE_DefaultProps.factoryTexID + meta;

			return 32;
		} else {
			return TE_DefaultProps.factorySprID + meta - 16;
		}
	}

	@Override
	public int getLightValue(ali world, int x, int y, int z) {

		kw tile = world.b(x, y, z);

		// This method checks the type first, so a missing or different tile yields 0 instead of an
		// exception.
		if (tile instanceof TileReconfigRoot)
			return ((TileReconfigRoot) tile).getLightValue();

		return 0;
	}

	@Override
	public String getTextureFile() {

		return "/cofh/thermalexpansion/block_textures.png";
	}

	@Override
	public void a(xd world, int x, int y, int z, acq living) {

		TileReconfigRoot tile = (TileReconfigRoot) world.b(x, y, z);

		// The & 3 keeps only the low two bits, so even a negative value lands in 0..3 (-1 & 3 =
		// 3); the switch maps 0, 1, 2, 3 to facings 2, 5, 3, 4.
		int quadrant = gk.c(living.u * 4F / 360F + 0.5D) & 3;

		switch (quadrant) {
		case 0:
			tile.setFacing(2);
			break;
		case 1:
			tile.setFacing(5);
			break;
		case 2:
			tile.setFacing(3);
			break;
		case 3:
			tile.setFacing(4);
			break;
		}
	}

	@Override
	public void b_(xd world, int x, int y, int z) {

		TileReconfigRoot tile = (TileReconfigRoot) world.b(x, y, z);

		if (tile != null && tile instanceof TileReconfigInventory) {
			TileReconfigInventory tileInv = (TileReconfigInventory) tile;

			// For each non-null slot, the source stack's size is set to zero and an fq is spawned
			// with a new aan carrying the full size.
			for (int slot = 0; slot < tileInv.a(); slot++) {
				aan stack = tileInv.k_(slot);

				if (stack != null) {
					// nextFloat() is in [0,1), so each offset is in [0.1, 0.9) and the spawn point
					// stays inside the block's unit cube.
					float offsetX = world.r.nextFloat() * 0.8F + 0.1F;
					float offsetY = world.r.nextFloat() * 0.8F + 0.1F;
					float offsetZ = world.r.nextFloat() * 0.8F + 0.1F;

					int size = stack.stackSize;
					stack.stackSize -= size;
					fq entity = new fq(world, x + offsetX, y + offsetY, z + offsetZ,
							new aan(stack.c, size, stack.i()));

					// The new aan copies only c, size and i(), so data from stack.o() is passed to
					// the entity separately here.
					if (stack.n()) {
						entity.a.d((ady) stack.o().b());
					}
					// Each velocity component is a Gaussian with spread 0.05; the second one is
					// offset by 0.2.
					entity.r = (float) world.r.nextGaussian() * 0.05F;
					entity.s = (float) world.r.nextGaussian() * 0.05F + 0.2F;
					entity.t = (float) world.r.nextGaussian() * 0.05F;
					world.a(entity);
				}
			}
		}
		// The superclass call comes last, after the tile's contents have been read.
		super.b_(world, x, y, z);
	}

	@Override
	public void b(xd world, int x, int y, int z, Random rand) {

		TileReconfigRoot tile = (TileReconfigRoot) world.b(x, y, z);
		// A missing tile is skipped here; a tile of another type still fails the cast.
		if (tile != null) {
			tile.randomDisplayTick();
		}
	}

}
