/*
 * Single-variant tool item, with only metadata 0 in the creative list, that acts as a BuildCraft
 * wrench and turns blocks on use. canWrench returns true for every position and wrenchUsed has an
 * empty body. onItemUseFirst reads the block ID and metadata at the clicked position. If
 * Utils.canRotate flags that ID, it passes Utils.rotateVanillaBlock(block, meta) to world.f and
 * returns true; otherwise it returns false.
 */
package cofh.thermalexpansion.core;

import buildcraft.api.tools.IToolWrench;

import cofh.thermalexpansion.api.IToolReconfigurableSides;

import java.util.ArrayList;

import unnamed.aan;
import unnamed.xd;
import unnamed.yw;

public class ItemReconfigTool extends ItemRoot implements IToolWrench, IToolReconfigurableSides
{
    public static String[] nameList = { "Crescent Hammer" };

    public ItemReconfigTool(int id)
    {
        super(id);
    }

    public void addCreativeItems(ArrayList itemList)
    {
        for (int i = 0; i < nameList.length; i++)
        {
            itemList.add(new aan(this, 1, i));
        }
    }

    @Override
    public boolean canWrench(yw player, int x, int y, int z)
    {
        return true;
    }

    @Override
    public int b(int meta)
    {
        return bS + meta;
    }

    public String a(aan itemstack)
    {
        return super.e() + "." + nameList[itemstack.i()];
    }

    public boolean a()
    {
        return true;
    }

    public boolean onItemUseFirst(aan itemstack, yw entityplayer, xd world, int x, int y, int z,
            int side)
    {
        world.b(x, y, z);

        int block = world.a(x, y, z);
        int meta = world.e(x, y, z);

        if (Utils.canRotate[block])
        {
            world.f(x, y, z, Utils.rotateVanillaBlock(block, meta));
            return true;
        }
        return false;
    }

    @Override
    public void wrenchUsed(yw player, int x, int y, int z)
    {
    }
}
