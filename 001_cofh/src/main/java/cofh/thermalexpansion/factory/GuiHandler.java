package cofh.thermalexpansion.factory;

import forge.IGuiHandler;

import unnamed.kw;
import unnamed.xd;
import unnamed.yw;

public class GuiHandler implements IGuiHandler {

	/**
	 * The ID is the one each tile passes to openGui, and the tile at the position must be that
	 * machine.
	 */
	public Object getGuiElement(int ID, yw player, xd world, int x, int y, int z) {

		if (!world.j(x, y, z)) {
			return null;
		}
		kw tile = world.b(x, y, z);

		switch (ID) {
			case 0:
				return new GuiPowFurnace(player.ap, (TilePowFurnace) tile);
			case 1:
				return new GuiPulverizer(player.ap, (TilePulverizer) tile);
			case 2:
				return new GuiSawmill(player.ap, (TileSawmill) tile);
			case 3:
				return new GuiSmelter(player.ap, (TileSmelter) tile);
			case 4:
				return new GuiIceGen(player.ap, (TileIceGen) tile);
			case 5:
				return new GuiLavaGen(player.ap, (TileLavaGen) tile);
			case 6:
				return new GuiRockGen(player.ap, (TileRockGen) tile);
			case 7:
				return new GuiWaterGen(player.ap, (TileWaterGen) tile);
			default:
				return null;
		}
	}
}
