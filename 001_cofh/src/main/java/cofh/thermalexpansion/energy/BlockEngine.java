/*
 * Block with three creative metas and no tile: its player handler b always returns false, a() and
 * b() return false, u_ returns null and c returns its argument.
 */
package cofh.thermalexpansion.energy;

import java.util.ArrayList;

import unnamed.aan;
import unnamed.acn;
import unnamed.agy;
import unnamed.kw;
import unnamed.xd;
import unnamed.yw;

public class BlockEngine extends agy {

	public BlockEngine(int i) {

		super(i, acn.f);
		c(0.5F);
		b(15.0F);
		a(h);
	}

	public void addCreativeItems(ArrayList itemList) {

		for (int i = 0; i < 3; i++) {
			itemList.add(new aan(this, 1, i));
		}
	}

	public boolean b(xd world, int i, int j, int k, yw player) {

		return false;
	}

	public int c(int i) {

		return i;
	}

	public boolean a() {

		return false;
	}

	public boolean b() {

		return false;
	}

	public kw u_() {

		return null;
	}

}
