// Stand-in for the game's tile entity (obfuscated name kw; readable twin TileEntity extends it);
// called members only. Every member of the pair sits here. The host calls the obfuscated names;
// each forwards to its readable twin, which does the base work, so a chain of super calls under
// either name runs every layer once.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class kw {

	/** Tile names for saving, in registration order. */
	public static final Map<String, Class<?>> nameToClass = new LinkedHashMap<String, Class<?>>();

	/** World and position under both names; the world writes both. */
	public xd i, worldObj;
	public int j, k, l, xCoord, yCoord, zCoord;

	public static void addMapping(Class<?> cls, String name) {
		nameToClass.put(name, cls);
	}

	/** Rebuilds a saved tile. */
	public static kw createAndLoadEntity(ady tag) {
		try {
			kw tile = (kw) nameToClass.get(tag.getString("id")).getConstructor().newInstance();
			tile.a(tag);
			return tile;
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	public void n_() {
		updateEntity();
	}

	public void updateEntity() {
	}

	public void a(ady tag) {
		readFromNBT((NBTTagCompound) tag);
	}

	public void readFromNBT(NBTTagCompound tag) {
		j = xCoord = tag.getInteger("x");
		k = yCoord = tag.getInteger("y");
		l = zCoord = tag.getInteger("z");
	}

	public void b(ady tag) {
		writeToNBT((NBTTagCompound) tag);
	}

	public void writeToNBT(NBTTagCompound tag) {
		for (Map.Entry<String, Class<?>> entry : nameToClass.entrySet()) {
			if (entry.getValue() == getClass()) {
				tag.setString("id", entry.getKey());
			}
		}
		tag.setInteger("x", j);
		tag.setInteger("y", k);
		tag.setInteger("z", l);
	}

	public void j() {
		onInventoryChanged();
	}

	public void onInventoryChanged() {
	}

	/** May the player use it: true while this tile is still at its place in its world. */
	public boolean a_(yw player) {
		return i != null && i.b(j, k, l) == this;
	}
}
