// Stand-in for the game's model base: the owner of model parts (qp).
package unnamed;

public abstract class ho {
}
