// Stand-in for the game's client main class, and the start of the stand-in game.
// start(dir): once per JVM; sets the game directory, finds the mod_* classes of package unnamed on the
// classpath (directories and jars), sorted by name, constructs each, calls load() on each, then
// modsLoaded() on each; opens the client connection (net) and calls every connection handler on it;
// makes the world (f). main: start in the directory of the system property minecraft.dir (default run),
// run 20 ticks, print what the mods registered, exit 0.
package net.minecraft.client;

import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import forge.IConnectionHandler;
import forge.MinecraftForge;

import unnamed.BaseMod;
import unnamed.CraftingManager;
import unnamed.FurnaceRecipes;
import unnamed.ModLoader;
import unnamed.RenderEngine;
import unnamed.SoundManager;
import unnamed.adl;
import unnamed.aec;
import unnamed.kw;
import unnamed.lg;
import unnamed.pb;
import unnamed.xd;
import unnamed.yr;

public class Minecraft {

	public static Minecraft instance;
	private static File gameDir;

	public xd f;
	public final RenderEngine p = new RenderEngine();
	public final SoundManager C = new SoundManager();
	public lg net;

	public static File b() {
		return gameDir != null ? gameDir : new File(System.getProperty("minecraft.dir", "run"));
	}

	public adl q() {
		return net.getNetHandler();
	}

	public static synchronized Minecraft start(File dir) {
		if (instance != null) {
			return instance;
		}
		gameDir = dir;
		instance = new Minecraft();
		try {
			ClassLoader loader = Thread.currentThread().getContextClassLoader();
			for (String name : findMods(loader)) {
				ModLoader.mods.add((BaseMod) Class.forName(name, true, loader).getConstructor().newInstance());
			}
		} catch (Exception e) {
			throw new RuntimeException("cannot load the mods", e);
		}
		for (BaseMod mod : ModLoader.mods) {
			mod.load();
		}
		for (BaseMod mod : ModLoader.mods) {
			mod.modsLoaded();
		}
		instance.net = new lg();
		for (IConnectionHandler handler : MinecraftForge.connectionHandlers) {
			handler.onConnect(instance.net);
			handler.onLogin(instance.net, new aec());
		}
		instance.f = new xd();
		return instance;
	}

	/** The mod_* classes of package unnamed in every classpath entry (directory or jar) that holds the package. */
	private static TreeSet<String> findMods(ClassLoader loader) throws Exception {
		TreeSet<String> found = new TreeSet<>();
		for (URL url : Collections.list(loader.getResources("unnamed"))) {
			List<String> files = new ArrayList<>();
			URLConnection connection = url.openConnection();
			if (connection instanceof JarURLConnection) {
				connection.setUseCaches(false);
				try (JarFile jar = ((JarURLConnection) connection).getJarFile()) {
					for (JarEntry entry : Collections.list(jar.entries())) {
						files.add(entry.getName());
					}
				}
			} else {
				for (String file : new File(url.toURI()).list()) {
					files.add("unnamed/" + file);
				}
			}
			for (String file : files) {
				if (file.matches("unnamed/mod_[^/$]*\\.class")) {
					found.add(file.substring(0, file.length() - 6).replace('/', '.'));
				}
			}
		}
		return found;
	}

	public void runTicks(int ticks) {
		for (int i = 0; i < ticks; i++) {
			f.tick();
			ModLoader.onTick(this);
		}
	}

	public static void main(String[] args) {
		pb[] blocksBefore = pb.m.clone();
		yr[] itemsBefore = yr.e.clone();
		Minecraft game = start(b());
		game.runTicks(20);

		System.out.println("Mods loaded: " + ModLoader.mods.size());
		for (BaseMod mod : ModLoader.mods) {
			System.out.println("  " + mod.getName() + " " + mod.getVersion() + " (" + mod.getClass().getName() + ")");
		}
		System.out.println("Blocks:");
		for (int id = 0; id < pb.m.length; id++) {
			if (pb.m[id] != null && blocksBefore[id] == null) {
				System.out.println("  " + id + " " + pb.m[id].getClass().getName() + " " + pb.m[id].getBlockName());
			}
		}
		System.out.println("Items:");
		for (int id = 0; id < yr.e.length; id++) {
			if (yr.e[id] != null && itemsBefore[id] == null) {
				Map<Integer, String> names = ModLoader.namesById.get(id);
				System.out.println("  " + id + " " + yr.e[id].getClass().getName() + " " + yr.e[id].e() + (names == null ? "" : " " + names));
			}
		}
		System.out.println("Tile entities:");
		for (Map.Entry<String, Class<?>> tile : kw.nameToClass.entrySet()) {
			System.out.println("  " + tile.getKey() + " -> " + tile.getValue().getName()
					+ (ModLoader.renderers.containsKey(tile.getValue()) ? " (renderer " + ModLoader.renderers.get(tile.getValue()).getClass().getName() + ")" : ""));
		}
		System.out.println("Crafting recipes: " + CraftingManager.getInstance().getRecipeList().size());
		System.out.println("Furnace recipes: " + FurnaceRecipes.smelting().getSmeltingList().size());
		System.out.println("Config files:");
		File[] configs = new File(b(), "config").listFiles();
		for (File config : configs == null ? new File[0] : configs) {
			System.out.println("  " + config.getPath());
		}
		System.exit(0);
	}
}
