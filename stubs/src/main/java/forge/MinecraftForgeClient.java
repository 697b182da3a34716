// Stand-in for the loader extension's client hooks: textures go through the game's render engine, so an
// image missing from the classpath fails here.
package forge;

import unnamed.ModLoader;
import unnamed.RenderEngine;

public class MinecraftForgeClient {

	public static void preloadTexture(String texture) {
		ModLoader.getMinecraftInstance().p.b(texture);
	}

	public static void bindTexture(String texture) {
		RenderEngine engine = ModLoader.getMinecraftInstance().p;
		engine.b(engine.b(texture));
	}
}
