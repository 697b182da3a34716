// Stand-in for the game's compound tag, readable name of ady (every member sits in ady).
package unnamed;

public class NBTTagCompound extends ady {
}
