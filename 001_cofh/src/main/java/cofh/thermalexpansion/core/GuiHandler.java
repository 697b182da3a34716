/*
 * Maps a GUI ID to a client screen. It returns null when world.j fails at the coordinates or the
 * ID is unmatched, and for RECONFIG_TILE opens GuiReconfigTool on the tile there.
 */
package cofh.thermalexpansion.core;

import forge.IGuiHandler;

import unnamed.kw;
import unnamed.xd;
import unnamed.yw;

public class GuiHandler implements IGuiHandler
{
    @Override
    public Object getGuiElement(int ID, yw player, xd world, int x, int y, int z)
    {
        if (!world.j(x, y, z))
        {
            return null;
        }
        kw tile = world.b(x, y, z);
        switch (ID)
        {
        case TE_DefaultProps.RECONFIG_TILE:
            // The cast throws ClassCastException if that tile is not a TileReconfigRoot.
            return new GuiReconfigTool(player.ap, (TileReconfigRoot) tile);
        default:
            return null;
        }
    }

}
