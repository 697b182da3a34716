// Stand-in for the game's list tag; called members only.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase {

	private final List<NBTBase> list = new ArrayList<NBTBase>();

	public void appendTag(NBTBase tag) {
		list.add(tag);
	}

	public int tagCount() {
		return list.size();
	}

	public NBTBase tagAt(int i) {
		return list.get(i);
	}

	@Override
	public NBTBase b() {
		NBTTagList copy = new NBTTagList();
		for (NBTBase tag : list) {
			copy.list.add(tag.b());
		}
		return copy;
	}
}
