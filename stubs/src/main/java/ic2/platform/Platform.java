// Stand-in for the side helpers of ic2.platform. Called members only.
package ic2.platform;

import unnamed.EntityPlayer;

public class Platform {

	/** A chat line to the player. */
	public static void messagePlayer(EntityPlayer player, String message) {
		player.addChatMessage(message);
	}
}
