// Stand-in for the game's compound tag (obfuscated name ady; readable twin NBTTagCompound extends it);
// called members only. Every member of the pair sits here. The byte, int and long setters stay
// separate overloads.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public class ady extends NBTBase {

	private final Map<String, Object> tags = new LinkedHashMap<String, Object>();

	private Number number(String key) {
		Object value = tags.get(key);
		return value == null ? 0 : (Number) value;
	}

	public void a(String key, byte value) {
		tags.put(key, value);
	}

	public void a(String key, int value) {
		tags.put(key, value);
	}

	public void a(String key, long value) {
		tags.put(key, value);
	}

	public byte d(String key) {
		return number(key).byteValue();
	}

	public int f(String key) {
		return number(key).intValue();
	}

	public long g(String key) {
		return number(key).longValue();
	}

	public void setByte(String key, byte value) {
		a(key, value);
	}

	public byte getByte(String key) {
		return d(key);
	}

	public void setInteger(String key, int value) {
		a(key, value);
	}

	public int getInteger(String key) {
		return f(key);
	}

	public void setBoolean(String key, boolean value) {
		a(key, (byte) (value ? 1 : 0));
	}

	public boolean getBoolean(String key) {
		return d(key) != 0;
	}

	public void setString(String key, String value) {
		tags.put(key, value);
	}

	public String getString(String key) {
		return (String) tags.get(key);
	}

	public void setTag(String key, NBTBase tag) {
		tags.put(key, tag);
	}

	public NBTBase getTag(String key) {
		return (NBTBase) tags.get(key);
	}

	/** The list under the key; an empty list when there is none. */
	public NBTTagList getTagList(String key) {
		Object list = tags.get(key);
		return list == null ? new NBTTagList() : (NBTTagList) list;
	}

	@Override
	public NBTBase b() {
		ady copy = new NBTTagCompound();
		for (Map.Entry<String, Object> entry : tags.entrySet()) {
			Object value = entry.getValue();
			copy.tags.put(entry.getKey(), value instanceof NBTBase ? ((NBTBase) value).b() : value);
		}
		return copy;
	}
}
