// Stand-in for the game's sound player (Minecraft.C): records each sound played as "name volume pitch".
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class SoundManager {

	public final List<String> played = new ArrayList<>();

	public void a(String name, float volume, float pitch) {
		played.add(name + " " + volume + " " + pitch);
	}
}
