// Stand-in for the loader extension's static hooks: the ore dictionary (a handler added late still hears
// every ore registered before it, in order), the screen factory of each mod, the connection listeners that
// the game calls on every new connection, and the side check (the stand-in is the client game).
package forge;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.BaseMod;
import unnamed.ItemStack;

public class MinecraftForge {

	public static final List<IConnectionHandler> connectionHandlers = new ArrayList<>();
	private static final Map<BaseMod, IGuiHandler> guiHandlers = new HashMap<>();
	private static final List<IOreHandler> oreHandlers = new ArrayList<>();
	private static final Map<String, List<ItemStack>> ores = new HashMap<>();
	private static final List<Map.Entry<String, ItemStack>> oreOrder = new ArrayList<>();

	public static void registerOre(String oreClass, ItemStack ore) {
		getOreClass(oreClass).add(ore);
		oreOrder.add(Map.entry(oreClass, ore));
		for (IOreHandler handler : new ArrayList<>(oreHandlers)) {
			handler.registerOre(oreClass, ore);
		}
	}

	public static List<ItemStack> getOreClass(String oreClass) {
		return ores.computeIfAbsent(oreClass, c -> new ArrayList<>());
	}

	public static void registerOreHandler(IOreHandler handler) {
		oreHandlers.add(handler);
		for (Map.Entry<String, ItemStack> e : new ArrayList<>(oreOrder)) {
			handler.registerOre(e.getKey(), e.getValue());
		}
	}

	public static void setGuiHandler(BaseMod mod, IGuiHandler handler) {
		guiHandlers.put(mod, handler);
	}

	public static IGuiHandler getGuiHandler(BaseMod mod) {
		return guiHandlers.get(mod);
	}

	public static void registerConnectionHandler(IConnectionHandler handler) {
		connectionHandlers.add(handler);
	}

	public static boolean isClient() {
		return true;
	}
}
