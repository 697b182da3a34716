// Stand-in for the stack helpers of ic2.common. Called members only.
package ic2.common;

import unnamed.NBTTagCompound;
import unnamed.aan;
import unnamed.ady;

public class StackUtil {

	/** The stack's NBT tag, given a new empty one first if it has none. */
	public static ady getOrCreateNbtData(aan stack) {
		if (!stack.n()) {
			stack.d(new NBTTagCompound());
		}
		return stack.o();
	}
}
