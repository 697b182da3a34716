// Stand-in for the game's font renderer (gb.u): records each text drawn as "text@x,y".
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class FontRenderer {

	public final List<String> drawn = new ArrayList<>();

	public void b(String text, int x, int y, int color) {
		drawn.add(text + "@" + x + "," + y);
	}
}
