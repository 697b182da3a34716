/*
 * Block for three energy storage tiers chosen by meta 0–2, each backed by its own tile class. Most
 * behaviour goes to the TileReconfigRoot at the block's coordinates: the player handler rotates
 * it, cycles a side or opens its GUI depending on the held tool, and textures, light and display
 * ticks are read from it. One a overload sets facing from living.u, another calls
 * setDefaultDirection to decide it from neighbours. b_ scatters any inventory contents into the
 * world before calling super.
 */
package cofh.thermalexpansion.energy;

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
import unnamed.pb;
import unnamed.xd;
import unnamed.yw;

public class BlockEnergy extends agy implements ITextureProvider {

	public BlockEnergy(int i) {

		super(i, acn.f);
		c(3.5F);
		b(15.0F);
		a(h);
	}

	public void addCreativeItems(ArrayList itemList) {

		for (int i = 0; i < 3; i++) {
			itemList.add(new aan(this, 1, i));
		}
	}

	/**
	 * When player.V() is true, a wrench without a reconfig tool cycles the side under the cursor
	 * and returns true, otherwise false. Without V(), a wrench rotates the tile; with neither, the
	 * GUI opens only when world.F is false, though true is returned either way.
	 */
	public boolean b(xd world, int i, int j, int k, yw player) {

		TileReconfigRoot tile = (TileReconfigRoot) world.b(i, j, k);

		if (player.V()) {
			if (Utils.isHoldingReconfigTool(player)) {
				if (!world.F) {

				}
			}
			if (Utils.isHoldingWrench(player)) {
				if (!Utils.isHoldingReconfigTool(player)) {
					int side = Utils.getCurrentMousedOverSide(player);
					tile.incrSide(side);
					return true;
				}
			}
			return false;
		} else if (Utils.isHoldingWrench(player)) {
			tile.rotateBlock();
			return true;
		} else {
			if (!world.F) {
				tile.openGui(player);
				return true;
			}
			return true;
		}
	}

	public int c(int i) {

		return i;
	}

	public kw u_() {

		return null;
	}

	/**
	 * Meta picks the tile class: 0 iron, 1 gold, 2 diamond; any other meta gets no tile.
	 */
	public kw getBlockEntity(int meta) {

		switch (meta) {
			case 0:
				return new TileEnergyStorageIron();
			case 1:
				return new TileEnergyStorageGold();
			case 2:
				return new TileEnergyStorageDiamond();
			default:
				return null;
		}
	}

	public int d(ali world, int i, int j, int k, int side) {

		TileReconfigRoot tile = (TileReconfigRoot) world.b(i, j, k);
		return tile.getBlockTexture(side);
	}

	@Override
	public int a(int side, int meta) {

		// The index starts at energyStorageTexID and steps 16 per meta, and side 3 takes the entry
		// 6 further along; e.g. meta 1 on side 3 gives energyStorageTexID + 22. Metas of 3 and
		// above use index 0.
		if (meta < 3) {
			return side != 3 ? TE_DefaultProps.energyStorageTexID + meta * 16 : TE_DefaultProps.energyStorageTexID + 6 + meta * 16;
		}
		return 0;
	}

	public int getLightValue(ali world, int i, int j, int k) {

		kw tile = world.b(i, j, k);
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
	public void a(xd world, int i, int j, int k) {

		super.a(world, i, j, k);
		setDefaultDirection(world, i, j, k);
	}

	public void a(xd world, int i, int j, int k, acq living) {

		TileReconfigRoot tile = (TileReconfigRoot) world.b(i, j, k);

		// living.u times 4/360 plus 0.5, through gk.c and masked with 3, gives a quadrant 0–3,
		// mapped to facings 2, 5, 3 and 4 in that order.
		int quadrant = gk.c(living.u * 4.0F / 360.0F + 0.5D) & 3;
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
	public void b_(xd world, int i, int j, int k) {

		TileReconfigRoot tile = (TileReconfigRoot) world.b(i, j, k);

		if (tile != null) {
			if (tile instanceof TileReconfigInventory) {
				TileReconfigInventory tileInv = (TileReconfigInventory) tile;
				for (int slot = 0; slot < tileInv.a(); slot++) {
					aan stack = tileInv.k_(slot);
					if (stack != null) {
						// Each drop starts at a random point 0.1 to 0.9 into the block on every
						// axis.
						float offsetX = world.r.nextFloat() * 0.8F + 0.1F;
						float offsetY = world.r.nextFloat() * 0.8F + 0.1F;
						float offsetZ = world.r.nextFloat() * 0.8F + 0.1F;

						// The count moves into a new aan and the slot's stack is left at 0, so it
						// reads as empty afterwards.
						int size = stack.stackSize;
						stack.stackSize -= size;

						fq entity = new fq(world, i + offsetX, j + offsetY, k + offsetZ, new aan(stack.c, size,
								stack.i()));
						// Data from stack.o() is carried over only when stack.n() is true.
						if (stack.n()) {
							entity.a.d((ady) stack.o().b());
						}
						// Small Gaussian velocity on each axis, with 0.2 added on the second.
						entity.r = (float) world.r.nextGaussian() * 0.05F;
						entity.s = (float) world.r.nextGaussian() * 0.05F + 0.2F;
						entity.t = (float) world.r.nextGaussian() * 0.05F;
						world.a(entity);
					}
				}
			}
		}
		// super.b_ runs only after the contents have been dropped.
		super.b_(world, i, j, k);
	}

	public void b(xd world, int i, int j, int k, Random random) {

		TileReconfigRoot tile = (TileReconfigRoot) world.b(i, j, k);

		if (tile != null) {
			tile.randomDisplayTick();
		}
	}

	public void setDefaultDirection(xd world, int i, int j, int k) {

		// Runs only when world.F is false, and the first match wins: north flagged in pb.n without
		// south gives facing 3, south alone 2, then west alone 5, east alone 4. With both or
		// neither flagged in each pair, facing stays as it was.
		if (!world.F) {
			TileReconfigRoot tile = (TileReconfigRoot) world.b(i, j, k);

			int north = world.a(i, j, k - 1);
			int south = world.a(i, j, k + 1);
			int west = world.a(i - 1, j, k);
			int east = world.a(i + 1, j, k);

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
