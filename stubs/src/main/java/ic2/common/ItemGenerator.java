// Stand-in for the item block of the generator blocks of ic2.common.
package ic2.common;

import unnamed.vd;

public class ItemGenerator extends vd {

	public ItemGenerator(int i) {
		super(i);
	}
}
