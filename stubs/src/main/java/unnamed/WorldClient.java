// Stand-in for the game's client world; isRemote (F) is true.
package unnamed;

public class WorldClient extends xd {

	public WorldClient() {
		isRemote = F = true;
	}
}
