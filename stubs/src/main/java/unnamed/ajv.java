// Stand-in for the game's furnace-output slot (obfuscated name ajv): takes nothing in.
package unnamed;

public class ajv extends yu {

	public ajv(yw player, io inventory, int slotIndex, int x, int y) {
		super(inventory, slotIndex, x, y);
	}

	@Override
	public boolean a(aan stack) {
		return false;
	}
}
