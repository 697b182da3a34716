// Stand-in for the game's texture manager (Minecraft.p): b(String) loads an image from the classpath by
// its path, once, and gives its texture id (a missing or unreadable image throws); b(int) binds an id.
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

public class RenderEngine {

	public final Map<String, Integer> textures = new HashMap<>();
	public int bound;

	public int b(String path) {
		Integer id = textures.get(path);
		if (id == null) {
			try (InputStream in = RenderEngine.class.getResourceAsStream(path)) {
				if (in == null || ImageIO.read(in) == null) {
					throw new IllegalStateException("missing texture " + path);
				}
			} catch (IOException e) {
				throw new IllegalStateException("unreadable texture " + path, e);
			}
			id = textures.size() + 1;
			textures.put(path, id);
		}
		return id;
	}

	public void b(int id) {
		bound = id;
	}
}
