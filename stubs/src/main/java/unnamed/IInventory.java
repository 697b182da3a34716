// Stand-in for the game's inventory interface, readable name of io (every member sits in io).
package unnamed;

public interface IInventory extends io {
}
