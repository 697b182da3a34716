// Stand-in for the game's network connection under its obfuscated name; the host always makes this subclass.
package unnamed;

public class lg extends NetworkManager {
}
