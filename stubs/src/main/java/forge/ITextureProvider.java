// Stand-in for the loader extension's texture-sheet interface: a block or item names the image its icons come from.
package forge;

public interface ITextureProvider {

	String getTextureFile();
}
