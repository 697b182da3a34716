// Stand-in for ic2.api's six directions, in the game's side order (as buildcraft.api.Orientations):
// 0 y-1, 1 y+1, 2 z-1, 3 z+1, 4 x-1, 5 x+1. Members used by EnergyNet.
package ic2.api;

public enum Direction {
	YN(0, -1, 0), YP(0, 1, 0), ZN(0, 0, -1), ZP(0, 0, 1), XN(-1, 0, 0), XP(1, 0, 0);

	public final int dx, dy, dz;

	Direction(int dx, int dy, int dz) {

		this.dx = dx;
		this.dy = dy;
		this.dz = dz;
	}

	public Direction getInverse() {

		return values()[ordinal() ^ 1];
	}
}
