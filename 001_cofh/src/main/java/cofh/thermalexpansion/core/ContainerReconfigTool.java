/*
 * Container behind GuiReconfigTool: it keeps the tile, adds no slots and ignores the inventory
 * argument, and its b check passes the player to the tile's a_.
 */
package cofh.thermalexpansion.core;

import unnamed.aak;
import unnamed.dd;
import unnamed.yw;

public class ContainerReconfigTool extends dd
{
    private final TileReconfigRoot tile;

    public ContainerReconfigTool(aak inventory, TileReconfigRoot tileRoot)
    {
        tile = tileRoot;
    }

    public boolean b(yw entityplayer)
    {
        return this.tile.a_(entityplayer);
    }
}
