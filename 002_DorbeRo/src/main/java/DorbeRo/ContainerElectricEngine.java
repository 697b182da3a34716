package DorbeRo;

import unnamed.aak;
import unnamed.dd;
import unnamed.wm;
import unnamed.yu;
import unnamed.yw;

/**
 * Container of the electric engine: the coolant slot, then the player's inventory. Every sync sends
 * the engine's GUI data to the crafters, and values received are handed back to the engine.
 */
public class ContainerElectricEngine extends dd {

	private TileEntityElectricEngine tile;

	public ContainerElectricEngine(aak inventory, TileEntityElectricEngine tileEngine) {
		tile = tileEngine;

		a(new yu(tileEngine, 0, 52, 41));

		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 9; j++) {
				a(new yu(inventory, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));
			}
		}
		for (int i = 0; i < 9; i++) {
			a(new yu(inventory, i, 8 + i * 18, 142));
		}
	}

	@Override
	public boolean b(yw entityplayer) {
		return tile.a_(entityplayer);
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
