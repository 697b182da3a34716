// Stand-in for the loader extension's screen factory of a mod (see MinecraftForge.setGuiHandler).
package forge;

import unnamed.xd;
import unnamed.yw;

public interface IGuiHandler {

	Object getGuiElement(int id, yw player, xd world, int x, int y, int z);
}
