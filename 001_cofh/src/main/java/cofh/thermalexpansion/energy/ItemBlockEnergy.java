/*
 * Item form of the energy block: the name is the base name plus the nameList entry picked by
 * itemstack.i(), so only values 0–2 resolve.
 */
package cofh.thermalexpansion.energy;

import unnamed.aan;
import unnamed.vd;

public class ItemBlockEnergy extends vd {

	public static String[] nameList = { "Energy Storage Mk I", "Energy Storage Mk II", "Energy Storage Mk III" };

	public ItemBlockEnergy(int i) {

		super(i);
		g(0);
		a(true);
	}

	public String a(aan itemstack) {

		return super.e() + "." + nameList[itemstack.i()];
	}

	public int a(int i) {

		return i;
	}

}
