// Stand-in for buildcraft.api's six directions. Called members only.
// The index order is the game's side order the mods assume (Utils.SIDE_OPPOSITE = {1,0,3,2,5,4},
// BlockEnergy.setDefaultDirection): 0 down (y-1), 1 up (y+1), 2 z-1, 3 z+1, 4 x-1, 5 x+1; then Unknown.
package buildcraft.api;

public enum Orientations {
	YNeg, YPos, ZNeg, ZPos, XNeg, XPos, Unknown;

	public Orientations reverse() {

		return this == Unknown ? Unknown : values()[ordinal() ^ 1];
	}
}
