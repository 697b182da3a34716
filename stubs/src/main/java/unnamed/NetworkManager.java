// Stand-in for the game's network connection (readable name; lg is the obfuscated name, its subclass).
package unnamed;

public class NetworkManager {

	private final adl netHandler = new adl();

	public adl getNetHandler() {
		return netHandler;
	}
}
