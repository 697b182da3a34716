// Stand-in for the game's item (readable name; obfuscated twin yr extends it); called members only.
// Every member of the pair sits here; the vanilla items are the same objects under both names.
// Max damage and has-subtypes are taken but not kept: nothing reads them.
package unnamed;

import java.util.ArrayList;

public abstract class Item {

	/** Items by id; one id space with the blocks (an item block has its block's id). */
	public static final yr[] e = new yr[32000];

	public static final yr axeSteel = new yr(2);
	public static final yr coal = new yr(7), m = coal;
	public static final yr n = new yr(8);
	public static final yr ingotIron = new yr(9), o = ingotIron;
	public static final yr ingotGold = new yr(10), p = ingotGold;
	public static final yr r = new yr(12), s = new yr(13), t = new yr(14), u = new yr(15);
	public static final yr gunpowder = new yr(33);
	public static final yr N = new yr(34);
	public static final yr flint = new yr(62), ap = flint;
	public static final yr au = new yr(67), av = new yr(68);
	public static final yr bucketEmpty = new yr(69), aw = bucketEmpty;
	public static final yr bucketWater = new yr(70), ax = bucketWater;
	public static final yr bucketLava = new yr(71), ay = bucketLava;
	public static final yr redstone = new yr(75), aC = redstone;
	public static final yr aD = new yr(76), aE = new yr(77);
	public static final yr paper = new yr(83);
	public static final yr aL = new yr(84);
	public static final yr dyePowder = new yr(95), aW = dyePowder;

	static {
		for (yr one : new yr[] { axeSteel, r, s, t, u, N, au, av, aw, ax, ay, aE }) {
			one.bR = 1;
		}
		aD.bR = 16;
	}

	/** The item id under its three names, written together. */
	public int shiftedIndex, itemID, bQ;
	/** Max stack size. */
	public int bR = 64;
	/** Base icon index. */
	public int bS;
	private String name;

	public Item(int id) {
		shiftedIndex = itemID = bQ = 256 + id;
		e[bQ] = (yr) this;
	}

	public Item setIconIndex(int index) {
		bS = index;
		return this;
	}

	public Item setItemName(String s) {
		name = "item." + s;
		return this;
	}

	/** Sets the max damage. */
	public Item g(int damage) {
		return this;
	}

	/** Sets has-subtypes. */
	public Item a(boolean subtypes) {
		return this;
	}

	/** Base name, "item." + the setItemName value. */
	public String e() {
		return name;
	}

	/** Icon index for a damage value. */
	public int b(int damage) {
		return bS;
	}

	/** Damage to placed-block metadata. */
	public int a(int damage) {
		return 0;
	}

	/** Use on a block; true when something was done. */
	public boolean a(aan stack, yw player, xd world, int x, int y, int z, int side) {
		return false;
	}

	public boolean onItemUseFirst(aan stack, yw player, xd world, int x, int y, int z, int side) {
		return false;
	}

	public void addCreativeItems(ArrayList list) {
		list.add(new aan(this));
	}
}
