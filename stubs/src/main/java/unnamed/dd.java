// Stand-in for the game's container (obfuscated name dd); all members sit in Container.
package unnamed;

public class dd extends Container {
}
