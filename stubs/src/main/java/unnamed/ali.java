// Stand-in for the game's block-access view of a world (obfuscated name ali); members sit in IBlockAccess.
package unnamed;

public interface ali extends IBlockAccess {
}
