// Stand-in for the game's player (obfuscated name yw); all members sit in EntityPlayer.
package unnamed;

public class yw extends EntityPlayer {

	public yw(xd world) {
		super(world);
	}
}
