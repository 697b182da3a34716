package DorbeRo;

import unnamed.acn;
import unnamed.agy;
import unnamed.kw;

/**
 * Block of the four electric engines; the metadata (the item damage) picks the engine of its tile.
 */
public class BlockElectricEngine extends agy {

	public BlockElectricEngine(int id) {
		super(id, acn.f);
	}

	public kw getBlockEntity(int meta) {
		return new TileEntityElectricEngine(meta);
	}
}
