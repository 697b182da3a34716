// Stand-in for the game's tile entity, readable name of kw (every member sits in kw).
package unnamed;

public class TileEntity extends kw {
}
