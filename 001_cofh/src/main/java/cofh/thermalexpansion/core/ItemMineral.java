package cofh.thermalexpansion.core;

import java.util.ArrayList;

import unnamed.aan;

public class ItemMineral extends ItemRoot
{
    /**
     * Indexed by item metadata. 0 is the ores' by-product that pulverizes to Pulverized Rare Earth;
     * 1 and 2 are the sandstone and netherrack by-products that make gunpowder with coal; 3 is the
     * smelter's by-product that smelts to rockwool; 4 is pulverized log that makes paper; 5 is the
     * saw's by-product, eight of which make 6, which smelts to charcoal.
     */
    public static String[] nameList = { "Rare Earth", "Saltpeter", "Sulfur", "Slag", "Wood Pulp", "Sawdust", "Compressed Sawdust" };

    public ItemMineral(int id)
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

}
