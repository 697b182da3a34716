// Stand-in for the game's mod base class: the loader constructs each mod, calls load(), then modsLoaded()
// once every mod is loaded; onTickInGame runs every game tick while the mod's in-game hook is set
// (ModLoader.setInGameHook) and returns false to drop the hook.
package unnamed;

import net.minecraft.client.Minecraft;

public abstract class BaseMod {

	public String getName() {
		return getClass().getSimpleName();
	}

	public abstract String getVersion();

	public abstract void load();

	public void modsLoaded() {
	}

	public boolean onTickInGame(float partialTicks, Minecraft game) {
		return false;
	}
}
