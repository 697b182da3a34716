// Stand-in for the game's container screen: gui size b x c (176 x 166 unless the screen sets it), screen
// size q x r (427 x 240, an 854 x 480 window at gui scale 2), the game p, the font u, the container
// inventorySlots. Subclasses draw the background in a(float, int, int) and the titles in d(); drawScreen
// runs both. b(x, y, u, v, w, h) records each textured rectangle with the texture bound at the time.
// Clicks reach a(int, int, int); the base screen plays no slot clicks.
package unnamed;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

public abstract class gb {

	public int b = 176, c = 166;
	public int q = 427, r = 240;
	public Minecraft p = ModLoader.getMinecraftInstance();
	public FontRenderer u = new FontRenderer();
	public dd inventorySlots;
	/** Rectangles drawn: x, y, u, v, width, height, texture id. */
	public final List<int[]> drawn = new ArrayList<>();

	public gb(dd container) {
		inventorySlots = container;
	}

	public void drawScreen(int mouseX, int mouseY, float partialTicks) {
		a(partialTicks, mouseX, mouseY);
		d();
	}

	public void mouseClicked(int mouseX, int mouseY, int button) {
		a(mouseX, mouseY, button);
	}

	protected abstract void a(float partialTicks, int mouseX, int mouseY);

	protected void d() {
	}

	protected void a(int mouseX, int mouseY, int button) {
	}

	public void b(int x, int y, int u, int v, int width, int height) {
		drawn.add(new int[] { x, y, u, v, width, height, p.p.bound });
	}
}
