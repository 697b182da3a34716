// Stand-in for the loader extension's ore-dictionary listener: hears every ore registered under a name.
package forge;

import unnamed.ItemStack;

public interface IOreHandler {

	void registerOre(String oreClass, ItemStack ore);
}
