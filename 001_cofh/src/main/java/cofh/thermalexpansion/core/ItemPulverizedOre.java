/*
 * Item with one variant per nameList entry. The creative list adds metadata 0 up to
 * nameList.length - 1. Metadata indexes nameList for the name suffix and rarity to choose fo.c,
 * fo.b or fo.a, and b adds it to bS.
 */
package cofh.thermalexpansion.core;

import java.util.ArrayList;

import unnamed.aan;
import unnamed.fo;

public class ItemPulverizedOre extends ItemRoot
{
    /**
     * RecipeManager registers metadata 0, 1 and 2 of this item by these positions, so reordering
     * the names changes which recipes each name belongs to.
     */
    public static String[] nameList = { "Pulverized Rare Earth", "Pulverized Gold Ore", "Pulverized Iron Ore", "Pulverized Copper Ore", "Pulverized Tin Ore", "Pulverized Silver Ore" };

    // Rarity level per metadata: 2 and 1 are the rarer tiers, 0 is common
    public static byte[] rarity = { 2, 0, 0, 0, 0, 0, 0 };

    public ItemPulverizedOre(int id)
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
    public int b(int meta)
    {
        return bS + meta;
    }

    public String a(aan itemstack)
    {
        return super.e() + "." + nameList[itemstack.i()];
    }

    /**
     * Only metadata 0 holds 2, so only it maps to fo.c; no entry holds 1.
     */
    public fo f(aan itemstack)
    {
        if (rarity[itemstack.i()] == 2)
        {
            return fo.c;
        }
        if (rarity[itemstack.i()] == 1)
        {
            return fo.b;
        }

        return fo.a;
    }

}
