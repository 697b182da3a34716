package cofh.thermalexpansion.core;

import java.util.ArrayList;

import unnamed.aan;

public class ItemAlloy extends ItemRoot
{
    /**
     * Indexed by item metadata: each odd dust smelts to the ingot one below it. Gold alloy is gold
     * with rare earth, steel is iron with charcoal, the redstone kinds add redstone to those, and
     * bronze and brass are the ones the ore dictionary names.
     */
    public static String[] nameList = { "Gold Alloy Ingot", "Gold Alloy Dust", "Redstone Gold Alloy Ingot", "Redstone Gold Alloy Dust", "Steel Ingot", "Steel Dust", "Redstone Steel Ingot", "Redstone Steel Dust", "Bronze Ingot", "Bronze Dust", "Brass Ingot", "Brass Dust" };

    public ItemAlloy(int id)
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
