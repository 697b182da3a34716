// Stand-in for the game's world (readable name; obfuscated twin xd extends it, client worlds are
// WorldClient); called members only. Every member of the pair sits here.
// It keeps block ids and metadata by position, tile entities with their coordinates, redstone power
// by position (set by tests with setPowered), the time, spawned entities and block update marks.
// Test-friendly entry points: setBlockAndMetadataWithNotify, setBlockWithNotify, setPowered, tick.
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public abstract class World implements ali {

	/** Is a client world, under both names. */
	public boolean isRemote, F;
	public Random r = new Random();
	public WorldProvider worldProvider = new WorldProvider();
	public long worldTime;
	public final List<Object> loadedEntityList = new ArrayList<Object>();
	public final List<kw> loadedTileEntityList = new ArrayList<kw>();
	/** Positions (x, y, z) marked for update, in order. */
	public final List<List<Integer>> markedForUpdate = new ArrayList<List<Integer>>();
	private final Map<List<Integer>, int[]> blocks = new HashMap<List<Integer>, int[]>();
	private final Map<List<Integer>, kw> tiles = new HashMap<List<Integer>, kw>();
	private final Set<List<Integer>> powered = new HashSet<List<Integer>>();

	private static List<Integer> at(int x, int y, int z) {
		return Arrays.asList(x, y, z);
	}

	public int getBlockId(int x, int y, int z) {
		return blocks.getOrDefault(at(x, y, z), new int[2])[0];
	}

	public int a(int x, int y, int z) {
		return getBlockId(x, y, z);
	}

	/** Metadata. */
	public int e(int x, int y, int z) {
		return blocks.getOrDefault(at(x, y, z), new int[2])[1];
	}

	/** Sets the metadata and marks the block for update. */
	public void f(int x, int y, int z, int meta) {
		int[] block = blocks.get(at(x, y, z));
		if (block != null) {
			block[1] = meta;
			l(x, y, z);
		}
	}

	/**
	 * Sets a block: the old block's b_ (removal) runs, then the new block's a (added), which makes
	 * the tile of a block with a tile from the metadata.
	 */
	public void setBlockAndMetadataWithNotify(int x, int y, int z, int id, int meta) {
		int old = a(x, y, z);
		if (id == 0) {
			blocks.remove(at(x, y, z));
		} else {
			blocks.put(at(x, y, z), new int[] { id, meta });
		}
		if (old != 0) {
			pb.m[old].b_((xd) this, x, y, z);
		}
		if (id != 0) {
			pb.m[id].a((xd) this, x, y, z);
		}
		l(x, y, z);
	}

	public void setBlockWithNotify(int x, int y, int z, int id) {
		setBlockAndMetadataWithNotify(x, y, z, id, 0);
	}

	public TileEntity getBlockTileEntity(int x, int y, int z) {
		return (TileEntity) tiles.get(at(x, y, z));
	}

	@Override
	public kw b(int x, int y, int z) {
		return getBlockTileEntity(x, y, z);
	}

	public void setBlockTileEntity(int x, int y, int z, kw tile) {
		tile.i = tile.worldObj = (xd) this;
		tile.j = tile.xCoord = x;
		tile.k = tile.yCoord = y;
		tile.l = tile.zCoord = z;
		removeBlockTileEntity(x, y, z);
		tiles.put(at(x, y, z), tile);
		loadedTileEntityList.add(tile);
	}

	public void removeBlockTileEntity(int x, int y, int z) {
		loadedTileEntityList.remove(tiles.remove(at(x, y, z)));
	}

	/** Does the position exist (inside the height range). */
	public boolean j(int x, int y, int z) {
		return y >= 0 && y < 256;
	}

	public void markBlockForUpdate(int x, int y, int z) {
		markedForUpdate.add(at(x, y, z));
	}

	public void l(int x, int y, int z) {
		markBlockForUpdate(x, y, z);
	}

	public void setPowered(int x, int y, int z, boolean on) {
		if (on) {
			powered.add(at(x, y, z));
		} else {
			powered.remove(at(x, y, z));
		}
	}

	/** Receives redstone power. */
	public boolean x(int x, int y, int z) {
		return powered.contains(at(x, y, z));
	}

	public boolean canBlockSeeTheSky(int x, int y, int z) {
		for (int above = y + 1; above < 256; above++) {
			if (a(x, above, z) != 0) {
				return false;
			}
		}
		return true;
	}

	public long getWorldTime() {
		return worldTime;
	}

	public long w() {
		return getWorldTime();
	}

	/** Spawns an entity. */
	public boolean a(Entity entity) {
		return loadedEntityList.add(entity);
	}

	/** Advances the time and updates every tile entity. */
	public void tick() {
		worldTime++;
		for (kw tile : new ArrayList<kw>(loadedTileEntityList)) {
			tile.n_();
		}
	}

	/** The first non-air block on the segment from start to end, walking voxel by voxel, or null. */
	public pl a(bo start, bo end) {
		double[] from = { start.a, start.b, start.c };
		double[] dir = { end.a - start.a, end.b - start.b, end.c - start.c };
		int[] pos = new int[3];
		double[] next = new double[3];
		double[] delta = new double[3];
		for (int i = 0; i < 3; i++) {
			pos[i] = gk.c(from[i]);
			delta[i] = Math.abs(1 / dir[i]);
			next[i] = dir[i] == 0 ? Double.POSITIVE_INFINITY : (dir[i] > 0 ? pos[i] + 1 - from[i] : from[i] - pos[i]) * delta[i];
		}
		while (true) {
			int axis = next[0] < next[1] ? (next[0] < next[2] ? 0 : 2) : (next[1] < next[2] ? 1 : 2);
			if (next[axis] > 1) {
				return null;
			}
			boolean positive = dir[axis] > 0;
			pos[axis] += positive ? 1 : -1;
			next[axis] += delta[axis];
			if (a(pos[0], pos[1], pos[2]) != 0) {
				// Entering along +y hits the bottom (0), +z the north side (2), +x the west side (4).
				int side = (axis == 0 ? 4 : axis == 1 ? 0 : 2) + (positive ? 0 : 1);
				return new pl(side);
			}
		}
	}
}
