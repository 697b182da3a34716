// Stand-in for buildcraft.api.tools' wrench interface. Exact signatures the mods implement.
package buildcraft.api.tools;

import unnamed.yw;

public interface IToolWrench {

	boolean canWrench(yw player, int x, int y, int z);

	void wrenchUsed(yw player, int x, int y, int z);
}
