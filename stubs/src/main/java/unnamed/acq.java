// Stand-in for the game's living entity (obfuscated name acq); members sit in Entity.
package unnamed;

public class acq extends Entity {

	public acq(xd world) {
		super(world);
	}
}
