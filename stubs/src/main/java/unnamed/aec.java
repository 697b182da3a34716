// Stand-in for the game's login packet under its obfuscated name; the host always makes this subclass.
package unnamed;

public class aec extends Packet1Login {
}
