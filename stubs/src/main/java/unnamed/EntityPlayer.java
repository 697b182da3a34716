// Stand-in for the game's player (readable name; obfuscated twin yw extends it); called members only.
// Every member of the pair sits here. Test-friendly fields: sneaking, pitch, chatMessages,
// openedGui and openContainer (set by openGui).
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class EntityPlayer extends acq {

	public final aak ap = new aak((yw) this);
	public final PlayerCapabilities aT = new PlayerCapabilities();
	public boolean sneaking;
	/** Pitch in degrees, positive looking down. */
	public float pitch;
	public final List<String> chatMessages = new ArrayList<String>();
	/** What the last openGui got from the mod's GUI handler, and the container of that screen. */
	public Object openedGui;
	public dd openContainer;

	public EntityPlayer(xd world) {
		super(world);
	}

	/** Sneaking. */
	public boolean V() {
		return sneaking;
	}

	/** Held stack. */
	public aan av() {
		return ap.mainInventory[ap.currentItem];
	}

	/** Eye height above the position. */
	public float I() {
		return 1.62F;
	}

	/** Unit look vector from yaw and pitch; yaw 0 looks along +z. */
	public bo k(float partialTick) {
		double yaw = Math.toRadians(u), tilt = Math.toRadians(pitch);
		return bo.b(-Math.sin(yaw) * Math.cos(tilt), -Math.sin(tilt), Math.cos(yaw) * Math.cos(tilt));
	}

	public void addChatMessage(String message) {
		chatMessages.add(message);
	}

	public void openGui(BaseMod mod, int id, xd world, int x, int y, int z) {
		openedGui = forge.MinecraftForge.getGuiHandler(mod).getGuiElement(id, (yw) this, world, x, y, z);
		openContainer = openedGui instanceof gb ? ((gb) openedGui).inventorySlots : null;
	}
}
