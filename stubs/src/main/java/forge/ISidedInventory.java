// Stand-in for the loader extension's sided inventory: which slots a face of the block reaches.
package forge;

import unnamed.io;

public interface ISidedInventory extends io {

	int getStartInventorySide(int side);

	int getSizeInventorySide(int side);
}
