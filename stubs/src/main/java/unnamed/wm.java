// Stand-in for the game's container listener (obfuscated name wm); members sit in ICrafting.
package unnamed;

public interface wm extends ICrafting {
}
