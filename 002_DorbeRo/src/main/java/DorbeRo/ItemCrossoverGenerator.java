/*
 * A subclass of ic2's ItemGenerator whose a(aan) returns the fixed key blockPetrochemicalGenerator
 * for every stack.
 */
package DorbeRo;

import ic2.common.ItemGenerator;

import unnamed.aan;

public class ItemCrossoverGenerator extends ItemGenerator {

	public ItemCrossoverGenerator(int i) {
		super(i);
	}

	public String a(aan itemstack) {
		return "blockPetrochemicalGenerator";
	}

}
