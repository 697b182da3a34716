// Stand-in for the game's world (obfuscated name xd); a server world. All members sit in World.
package unnamed;

public class xd extends World {
}
