package cofh.thermalexpansion.core;

import java.util.ArrayList;

import unnamed.aan;

public class ItemComponent extends ItemRoot
{
    /**
     * Indexed by item metadata: 0 (glass, pistons, iron) goes into the three unpowered water
     * machines, 1 (redstone, gold) into the powered ones.
     */
    public static String[] nameList = { "Pump Assembly", "Power Coil" };

    public ItemComponent(int id)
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
