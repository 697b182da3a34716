/*
 * A block with 16 metadata variants, 0 to 15, plus static converters between dye and block
 * metadata.
 */
package cofh.thermalexpansion.factory;

import java.util.ArrayList;

import unnamed.aan;
import unnamed.acn;
import unnamed.pb;

public class BlockRockwool extends pb {

	public static int getBlockFromDye(int dyeID) {

		// For 0..15, ~x & 15 equals 15 - x, so dye 4 gives 11 and dye 0 gives 15; the mapping is
		// its own inverse.
		return ~dyeID & 15;
	}

	public static int getDyeFromBlock(int woolID) {

		return ~woolID & 15;
	}

	public BlockRockwool(int i) {

		super(i, acn.e);
		c(0.8F);
		b(10F);
		a(k);
		k();
	}

	@Override
	public void addCreativeItems(ArrayList itemList) {

		for (int i = 0; i < 16; i++) {
			itemList.add(new aan(this, 1, i));
		}
	}

	@Override
	public int c(int meta) {

		return meta;
	}

	@Override
	public int a(int side, int meta) {

		return ab.a(side, meta);
	}

}
