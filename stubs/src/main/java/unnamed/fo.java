// Stand-in for the game's item rarity (obfuscated name fo): common, uncommon, rare.
package unnamed;

public enum fo {
	a, b, c
}
