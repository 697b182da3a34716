// Stand-in for the game's login packet (readable name; aec is the obfuscated name, its subclass).
package unnamed;

public class Packet1Login extends Packet {
}
