// Stand-in for buildcraft.api's timer kept by a power provider (world-time marks). Called members only.
package buildcraft.api;

import unnamed.World;

public class TimeTracker {

	private long lastMark;

	public void markTime(World world) {

		lastMark = world.getWorldTime();
	}

	/** True (and marks now) when at least delay ticks of world time passed since the last mark. */
	public boolean markTimeIfDelay(World world, long delay) {

		long now = world.getWorldTime();
		if (now - lastMark < delay) {
			return false;
		}
		lastMark = now;
		return true;
	}
}
