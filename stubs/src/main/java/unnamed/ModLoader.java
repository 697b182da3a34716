// Stand-in for the game's mod loader: the loaded mods (the start fills the list), item blocks for blocks,
// display names, tile-entity names and renderers, the logger, the game instance and the in-game tick hooks.
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.logging.Logger;

import net.minecraft.client.Minecraft;

public class ModLoader {

	public static final List<BaseMod> mods = new ArrayList<>();
	public static final Map<Class<?>, aar> renderers = new HashMap<>();
	/** Display names by item id, then damage (-1: the item or block as a whole), for the start's report. */
	public static final Map<Integer, Map<Integer, String>> namesById = new TreeMap<>();
	private static final List<BaseMod> inGameHooks = new ArrayList<>();

	public static void registerBlock(Block block, Class<? extends vd> itemClass) {
		try {
			itemClass.getConstructor(int.class).newInstance(block.bO - 256);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException("cannot make the item block of " + block, e);
		}
	}

	public static void addName(Object thing, String name) {
		int id = thing instanceof aan ? ((aan) thing).c : thing instanceof Item ? ((Item) thing).bQ : ((Block) thing).bO;
		namesById.computeIfAbsent(id, i -> new TreeMap<>()).put(thing instanceof aan ? ((aan) thing).i() : -1, name);
	}

	public static void registerTileEntity(Class<? extends kw> tileClass, String name) {
		kw.addMapping(tileClass, name);
	}

	public static void registerTileEntity(Class<? extends kw> tileClass, String name, aar renderer) {
		registerTileEntity(tileClass, name);
		renderers.put(tileClass, renderer);
	}

	public static boolean isModLoaded(String name) {
		for (BaseMod mod : mods) {
			if (mod.getClass().getSimpleName().equals(name)) {
				return true;
			}
		}
		return false;
	}

	public static Logger getLogger() {
		return Logger.getLogger("ModLoader");
	}

	public static Minecraft getMinecraftInstance() {
		return Minecraft.instance;
	}

	/** The stand-in runs only game ticks, so a hook is called once per tick whether or not it asked for the clock. */
	public static void setInGameHook(BaseMod mod, boolean enable, boolean useClock) {
		inGameHooks.remove(mod);
		if (enable) {
			inGameHooks.add(mod);
		}
	}

	/** Called by the game once per tick, after the world tick. */
	public static void onTick(Minecraft game) {
		for (BaseMod mod : new ArrayList<>(inGameHooks)) {
			if (!mod.onTickInGame(1.0F, game)) {
				inGameHooks.remove(mod);
			}
		}
	}
}
