// Stand-in for the game's block (readable name; obfuscated twin pb extends it); called members only.
// Every member of the pair sits here; the vanilla blocks are the same objects under both names,
// and each gets a plain item block (vd) so its stacks have an item. Material, hardness, resistance
// and step sound are taken but not kept: nothing reads them.
package unnamed;

import java.util.ArrayList;
import java.util.Random;

public abstract class Block {

	/** Blocks by id. */
	public static final pb[] m = new pb[4096];
	/** Opaque-cube flag by id (from a()). */
	public static final boolean[] n = new boolean[4096];
	/** Step sounds: metal, cloth. */
	public static final StepSound h = new StepSound(), k = new StepSound();

	public static final pb stone = new pb(1, acn.f), t = stone;
	public static final pb cobblestone = new pb(4, acn.f), w = cobblestone;
	public static final pb planks = new pb(5, acn.f), x = planks;
	public static final pb A = new pb(8, acn.f);
	public static final pb waterStill = new pb(9, acn.f), B = waterStill;
	public static final pb lavaStill = new pb(11, acn.f), D = lavaStill;
	public static final pb sand = new pb(12, acn.f), E = sand;
	public static final pb F = new pb(13, acn.f), G = new pb(14, acn.f), H = new pb(15, acn.f);
	public static final pb I = new pb(16, acn.f), J = new pb(17, acn.f);
	public static final pb glass = new pb(20, acn.f), M = glass;
	public static final pb N = new pb(21, acn.f), P = new pb(23, acn.f), Q = new pb(24, acn.f);
	public static final pb R = new pb(25, acn.f), S = new pb(26, acn.f);
	public static final pb T = new pb(66, acn.f), U = new pb(27, acn.f), aG = new pb(28, acn.f);
	public static final pb pistonBase = new pb(33, acn.f), V = pistonBase, Z = new pb(29, acn.f);
	public static final pb ab = new wo(35, acn.e);
	public static final pb brick = new pb(45, acn.f);
	public static final pb an = new pb(47, acn.f);
	public static final pb obsidian = new pb(49, acn.f), ap = obsidian;
	public static final pb at = new pb(53, acn.f), au = new pb(54, acn.f), aw = new pb(56, acn.f);
	public static final pb ay = new pb(58, acn.f), aB = new pb(61, acn.f), aC = new pb(62, acn.f);
	public static final pb aH = new pb(67, acn.f), aM = new pb(72, acn.f), aN = new pb(73, acn.f);
	public static final pb aT = new pb(79, acn.f);
	public static final pb blockSnow = new pb(80, acn.f), aU = blockSnow;
	public static final pb aY = new pb(84, acn.f), ba = new pb(86, acn.f), bb = new pb(87, acn.f);
	public static final pb bf = new pb(91, acn.f), bh = new pb(93, acn.f), bi = new pb(94, acn.f);
	public static final pb bk = new pb(96, acn.f), bv = new pb(107, acn.f);
	public static final pb bw = new pb(108, acn.f), bx = new pb(109, acn.f);
	public static final pb netherBrick = new pb(112, acn.f), bC = new pb(114, acn.f);

	static {
		for (pb block : m) {
			if (block != null) {
				new vd(block.bO - 256);
			}
		}
		for (pb block : new pb[] { A, B, D, M, T, U, aG, aM, bh, bi, bk, bv }) {
			n[block.bO] = false;
		}
	}

	/** The block id under both names, written together. */
	public int blockID, bO;
	/** Texture index on the terrain sheet. */
	public int bN;

	public Block(int id, acn material) {
		blockID = bO = id;
		m[id] = (pb) this;
		n[id] = a();
	}

	public String getBlockName() {
		return "tile." + bO;
	}

	/** Sets the hardness. */
	public void c(float f) {
	}

	/** Sets the explosion resistance. */
	public void b(float f) {
	}

	/** Sets the step sound. */
	public void a(StepSound sound) {
	}

	/** No clue what the game does here; nothing. */
	public void k() {
	}

	/** Is an opaque cube. */
	public boolean a() {
		return true;
	}

	/** Damage of the dropped item for a metadata. */
	public int c(int meta) {
		return 0;
	}

	/** Texture for a side and metadata. */
	public int a(int side, int meta) {
		return bN;
	}

	/** Texture for a side of the block at a position. */
	public int d(ali access, int x, int y, int z, int side) {
		return a(side, access.e(x, y, z));
	}

	public int getLightValue(ali access, int x, int y, int z) {
		return 0;
	}

	/** Right-clicked by a player; true when handled. */
	public boolean b(xd world, int x, int y, int z, yw player) {
		return false;
	}

	/** Placed by an entity. */
	public void a(xd world, int x, int y, int z, acq living) {
	}

	/** Added to the world. */
	public void a(xd world, int x, int y, int z) {
	}

	/** Removed from the world. */
	public void b_(xd world, int x, int y, int z) {
	}

	/** Random display tick. */
	public void b(xd world, int x, int y, int z, Random random) {
	}

	public void addCreativeItems(ArrayList list) {
		list.add(new aan(this));
	}
}
