// Stand-in for the game's tile-entity special renderer: draws a tile at a position relative to the camera.
package unnamed;

public abstract class aar {

	public abstract void a(kw tile, double x, double y, double z, float partialTicks);
}
