package DorbeRo;

import unnamed.dd;
import unnamed.wm;

/**
 * Container of the electric engine. Every sync sends the engine's GUI data to the crafters, and
 * values received are handed back to the engine.
 */
public class ContainerElectricEngine extends dd {

	private TileEntityElectricEngine tile;

	public ContainerElectricEngine(TileEntityElectricEngine tileEngine) {
		tile = tileEngine;
	}

	@Override
	public void a() {
		super.a();

		for (int i = 0; i < g.size(); i++) {
			tile.engine.sendGUINetworkData(this, (wm) g.get(i));
		}
	}

	public void a(int id, int value) {
		tile.engine.getGUINetworkData(id, value);
	}
}
