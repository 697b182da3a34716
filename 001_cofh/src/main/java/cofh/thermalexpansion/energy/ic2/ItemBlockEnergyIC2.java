/*
 * Item form of the IC2 energy block: each stack takes its name from a four-entry table, in the
 * same order as the block's metadata cases.
 */
package cofh.thermalexpansion.energy.ic2;

import unnamed.aan;
import unnamed.vd;

public class ItemBlockEnergyIC2 extends vd {

	public static String[] nameList = { "Power Rectifier", "Power Inverter (LV)", "Power Inverter (MV)", "Power Inverter (HV)" };

	public ItemBlockEnergyIC2(int id) {

		super(id);
		this.g(0);
		this.a(true);
	}

	public String a(aan itemstack) {

		// The index comes from itemstack.i(), and values outside 0 to 3 throw.
		return super.e() + "." + nameList[itemstack.i()];
	}

	public int a(int damage) {

		return damage;
	}

}
