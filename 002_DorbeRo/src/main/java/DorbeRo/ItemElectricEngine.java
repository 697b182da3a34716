/*
 * The engine item keeps its variant in the stack: a(int) passes damage unchanged as placement
 * metadata, and a(aan) maps the stack's i() values 0 to 3 to the small, medium, large and
 * industrial name keys, or an empty string otherwise.
 */
package DorbeRo;

import buildcraft.energy.ItemEngine;

import unnamed.aan;

public class ItemElectricEngine extends ItemEngine {

	public ItemElectricEngine(int id) {
		super(id);
		g(0);
		a(true);
	}

	public int a(int damage) {
		return getPlacedBlockMetadata(damage);
	}

	public int getPlacedBlockMetadata(int damage) {
		return damage;
	}

	public String a(aan itemstack) {
		switch (itemstack.i()) {
		case 0:
			return "blockSmallElectricEngine.name";

		case 1:
			return "blockMediumElectricEngine.name";

		case 2:
			return "blockLargeElectricEngine.name";

		case 3:
			return "blockIndustrialElectricEngine.name";

		default:
			return "";
		}
	}

}
