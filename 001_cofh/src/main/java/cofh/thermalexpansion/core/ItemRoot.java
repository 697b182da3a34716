/*
 * Base class for the mod's items. Its constructor calls g(0) and a(true), a(int) returns its
 * argument unchanged, and getTextureFile always gives ITEM_TEXTURES.
 */
package cofh.thermalexpansion.core;

import forge.ITextureProvider;

import unnamed.yr;

public class ItemRoot extends yr implements ITextureProvider
{
    public ItemRoot(int id)
    {
        super(id);
        this.g(0);
        this.a(true);
    }

    public int a(int damage)
    {
        return damage;
    }

    @Override
    public String getTextureFile()
    {
        return TE_DefaultProps.ITEM_TEXTURES;
    }
}
