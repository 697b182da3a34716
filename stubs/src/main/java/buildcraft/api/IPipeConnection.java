// Stand-in for buildcraft.api's pipe-connection query. Exact signature the mods implement.
package buildcraft.api;

import unnamed.IBlockAccess;

public interface IPipeConnection {

	boolean isPipeConnected(IBlockAccess blockAccess, int x1, int y1, int z1, int x2, int y2, int z2);
}
