/*
 * Holds the recipe tables for four processes (smashing, cutting, smelting and melting) in one
 * shared instance, masterList. Each process keeps one map keyed by item ID and one keyed by an
 * [ID, metadata] list. The add methods pick the map by whether metadata is given. Each get method
 * tries the metadata map first and falls back to the ID map, so a metadata entry overrides an ID
 * entry for that one metadata. Smashing and cutting have separate primary and secondary tables,
 * and secondary smashing also stores a chance value under the same key. All defaults are
 * registered in the private constructor.
 */
package cofh.thermalexpansion.core;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import unnamed.ThermalExpansionCore;
import unnamed.aan;
import unnamed.pb;
import unnamed.yr;

public class RecipeManager
{
    /**
     * Created when the class is first initialized. The constructor reads
     * ThermalExpansionCore.mineralItem, pulverizedOreItem and alloyItem, so those fields must
     * already be set or it throws NullPointerException.
     */
    public static RecipeManager masterList = new RecipeManager();

    /**
     * The ID maps use autoboxed Integer keys. The Meta maps use Arrays.asList lists, which compare
     * by content, so a fresh [ID, metadata] list built at lookup finds an entry stored under an
     * equal list.
     */
    private final Map primarySmashingList = new HashMap();
    private final Map primaryMetaSmashingList = new HashMap();
    private final Map secondarySmashingList = new HashMap();
    private final Map secondaryMetaSmashingList = new HashMap();
    /**
     * The chance maps mirror the secondary smashing result maps key for key, and their numbers
     * pass through unchanged, for example 25 for pb.w.
     */
    private final Map secondarySmashingChanceList = new HashMap();
    private final Map secondaryMetaSmashingChanceList = new HashMap();

    private final Map primaryCuttingList = new HashMap();
    private final Map primaryMetaCuttingList = new HashMap();
    private final Map secondaryCuttingList = new HashMap();
    private final Map secondaryMetaCuttingList = new HashMap();

    private final Map smeltingList = new HashMap();
    private final Map metaSmeltingList = new HashMap();

    private final Map meltList = new HashMap();
    private final Map metaMeltList = new HashMap();

    /**
     * Entries with a metadata argument go to the Meta maps. mineralItem with metadata 0 smashes
     * into pulverizedOreItem metadata 0, while other mineralItem metadata have no smashing result.
     */
    private RecipeManager()
    {
        addPrimarySmashing(pb.t.bO, new aan(pb.w));
        addPrimarySmashing(pb.w.bO, new aan(pb.E));
        addPrimarySmashing(pb.F.bO, new aan(yr.ap));
        addPrimarySmashing(pb.M.bO, new aan(pb.E));
        addPrimarySmashing(pb.Q.bO, new aan(pb.E, 2));
        addPrimarySmashing(pb.bb.bO, new aan(pb.w));
        addPrimarySmashing(ThermalExpansionCore.mineralItem.bQ, 0, new aan(
                ThermalExpansionCore.pulverizedOreItem, 1, 0));
        addPrimarySmashing(pb.G.bO, new aan(ThermalExpansionCore.pulverizedOreItem, 1, 1));
        addPrimarySmashing(pb.H.bO, new aan(ThermalExpansionCore.pulverizedOreItem, 1, 2));
        addPrimarySmashing(pb.J.bO, new aan(ThermalExpansionCore.mineralItem, 2, 4));
        addPrimarySmashing(pb.I.bO, new aan(yr.m, 1, 0));
        addPrimarySmashing(pb.N.bO, new aan(yr.aW, 6, 4));
        addPrimarySmashing(pb.aw.bO, new aan(yr.n, 1, 0));
        addPrimarySmashing(pb.aN.bO, new aan(yr.aC, 6, 0));

        addSecondarySmashing(pb.G.bO, new aan(ThermalExpansionCore.mineralItem, 1, 0), 5);
        addSecondarySmashing(pb.H.bO, new aan(ThermalExpansionCore.mineralItem, 1, 0), 5);
        addSecondarySmashing(pb.w.bO, new aan(pb.F), 25);
        addSecondarySmashing(pb.Q.bO, new aan(ThermalExpansionCore.mineralItem, 1, 1), 10);
        addSecondarySmashing(pb.bb.bO, new aan(ThermalExpansionCore.mineralItem, 1, 2), 20);

        // Only metadata 0 to 3 of pb.J have a primary cutting result, each giving six pb.x of the
        // same metadata. pb.J with metadata 4 finds no Meta entry and no ID entry, so
        // getPrimaryCuttingResult returns null, while its secondary cutting and primary smashing
        // still come from the ID maps.
        addPrimaryCutting(pb.J.bO, 0, new aan(pb.x, 6, 0));
        addPrimaryCutting(pb.J.bO, 1, new aan(pb.x, 6, 1));
        addPrimaryCutting(pb.J.bO, 2, new aan(pb.x, 6, 2));
        addPrimaryCutting(pb.J.bO, 3, new aan(pb.x, 6, 3));

        // Block IDs (pb.*.bO) and item IDs (yr.*.bQ) share one Integer key space here, and put
        // replaces any earlier value, so registering the same number twice keeps only the last
        // result.
        addPrimaryCutting(pb.R.bO, new aan(pb.x, 8));
        addPrimaryCutting(pb.S.bO, new aan(pb.x, 3));
        addPrimaryCutting(pb.an.bO, new aan(pb.x, 6));
        addPrimaryCutting(pb.au.bO, new aan(pb.x, 8));
        addPrimaryCutting(pb.ay.bO, new aan(pb.x, 4));
        addPrimaryCutting(pb.aM.bO, new aan(pb.x, 2));
        addPrimaryCutting(pb.aY.bO, new aan(pb.x, 8));
        addPrimaryCutting(pb.bk.bO, new aan(pb.x, 3));
        addPrimaryCutting(pb.bv.bO, new aan(pb.x, 2));
        addPrimaryCutting(yr.r.bQ, new aan(pb.x, 2));
        addPrimaryCutting(yr.s.bQ, new aan(pb.x, 1));
        addPrimaryCutting(yr.t.bQ, new aan(pb.x, 3));
        addPrimaryCutting(yr.u.bQ, new aan(pb.x, 3));
        addPrimaryCutting(yr.N.bQ, new aan(pb.x, 2));
        addPrimaryCutting(yr.au.bQ, new aan(pb.x, 6));
        addPrimaryCutting(yr.av.bQ, new aan(pb.x, 6));
        addPrimaryCutting(yr.aE.bQ, new aan(pb.x, 5));

        addSecondaryCutting(pb.J.bO, new aan(ThermalExpansionCore.mineralItem, 1, 5));
        addSecondaryCutting(pb.R.bO, new aan(yr.aC, 1));
        addSecondaryCutting(pb.S.bO, new aan(pb.ab, 3));
        addSecondaryCutting(pb.an.bO, new aan(yr.aL, 3));
        addSecondaryCutting(pb.aY.bO, new aan(yr.n, 1));
        addSecondaryCutting(pb.bv.bO, new aan(ThermalExpansionCore.mineralItem, 4, 5));
        addSecondaryCutting(yr.r.bQ, new aan(ThermalExpansionCore.mineralItem, 1, 5));
        addSecondaryCutting(yr.s.bQ, new aan(ThermalExpansionCore.mineralItem, 2, 5));
        addSecondaryCutting(yr.t.bQ, new aan(ThermalExpansionCore.mineralItem, 2, 5));
        addSecondaryCutting(yr.u.bQ, new aan(ThermalExpansionCore.mineralItem, 2, 5));
        addSecondaryCutting(yr.N.bQ, new aan(ThermalExpansionCore.mineralItem, 2, 5));
        addSecondaryCutting(yr.au.bQ, new aan(ThermalExpansionCore.mineralItem, 1, 5));

        addSmelting(pb.G.bO, new aan(yr.p, 2, 0));
        addSmelting(pb.H.bO, new aan(yr.o, 2, 0));
        addSmelting(ThermalExpansionCore.pulverizedOreItem.bQ, 1, new aan(yr.p, 2, 0));
        addSmelting(ThermalExpansionCore.pulverizedOreItem.bQ, 2, new aan(yr.o, 2, 0));
        addSmelting(ThermalExpansionCore.alloyItem.bQ, 1, new aan(ThermalExpansionCore.alloyItem, 2, 0));
        addSmelting(ThermalExpansionCore.alloyItem.bQ, 3, new aan(ThermalExpansionCore.alloyItem, 2, 2));
        addSmelting(ThermalExpansionCore.alloyItem.bQ, 5, new aan(ThermalExpansionCore.alloyItem, 2, 4));
        addSmelting(ThermalExpansionCore.alloyItem.bQ, 7, new aan(ThermalExpansionCore.alloyItem, 2, 6));
        addSmelting(ThermalExpansionCore.alloyItem.bQ, 9, new aan(ThermalExpansionCore.alloyItem, 2, 8));
        addSmelting(ThermalExpansionCore.alloyItem.bQ, 11, new aan(ThermalExpansionCore.alloyItem, 2, 10));

        // Melt values are plain ints: pb.bb gives 5 for any metadata, and the other three give 1.
        addMelt(pb.w.bO, 1);
        addMelt(pb.t.bO, 1);
        addMelt(pb.ap.bO, 1);
        addMelt(pb.bb.bO, 5);
    }

    /**
     * A repeated ID replaces the earlier quantity, and qty is not checked.
     */
    public void addMelt(int itemID, int qty)
    {
        meltList.put(itemID, qty);
    }

    public void addMelt(int itemID, int metadata, int qty)
    {
        metaMeltList.put(Arrays.asList(new Integer[] { itemID, metadata }), qty);
    }

    public void addPrimaryCutting(int itemID, int metadata, aan itemstack)
    {
        primaryMetaCuttingList
                .put(Arrays.asList(new Integer[] { itemID, metadata }), itemstack);
    }

    public void addPrimaryCutting(int itemID, aan itemstack)
    {
        primaryCuttingList.put(itemID, itemstack);
    }

    public void addPrimarySmashing(int itemID, int metadata, aan itemstack)
    {
        primaryMetaSmashingList.put(Arrays.asList(new Integer[] { itemID, metadata }), itemstack);
    }

    public void addPrimarySmashing(int itemID, aan itemstack)
    {
        primarySmashingList.put(itemID, itemstack);
    }

    public void addSecondaryCutting(int itemID, int metadata, aan itemstack)
    {
        secondaryMetaCuttingList.put(Arrays.asList(new Integer[] { itemID, metadata }), itemstack);
    }

    public void addSecondaryCutting(int itemID, aan itemstack)
    {
        secondaryCuttingList.put(itemID, itemstack);
    }

    /**
     * Both maps get equal but separate list keys, so the result and chance for an ID and metadata
     * pair are written together.
     */
    public void addSecondarySmashing(int itemID, int metadata, aan itemstack, int chance)
    {
        secondaryMetaSmashingList
                .put(Arrays.asList(new Integer[] { itemID, metadata }), itemstack);
        secondaryMetaSmashingChanceList.put(Arrays.asList(new Integer[] { itemID, metadata }),
                chance);
    }

    public void addSecondarySmashing(int itemID, aan itemstack, int chance)
    {
        secondarySmashingList.put(itemID, itemstack);
        secondarySmashingChanceList.put(itemID, chance);
    }

    public void addSmelting(int itemID, int metadata, aan itemstack)
    {
        metaSmeltingList.put(Arrays.asList(new Integer[] { itemID, metadata }), itemstack);
    }

    public void addSmelting(int itemID, aan itemstack)
    {
        smeltingList.put(itemID, itemstack);
    }

    /**
     * Returns the metadata entry, else the ID entry, else 0, and a null stack also gives 0. For
     * example, any pb.bb stack yields 5 through the ID map.
     */
    public int getMelt(aan itemstack)
    {
        if (itemstack == null)
        {
            return 0;
        }

        Object ret = metaMeltList.get(Arrays.asList(new Integer[] { itemstack.c, itemstack.i() }));
        if (ret != null)
        {
            return (Integer) ret;
        } else
        {
            ret = meltList.get(itemstack.c);
            if (ret != null)
            {
                return (Integer) ret;
            } else
            {
                return 0;
            }
        }
    }

    /**
     * Returns the registered aan object itself, not a new stack, so a caller that changes it
     * changes the table entry. Null input or no match gives null.
     */
    public aan getPrimaryCuttingResult(aan itemstack)
    {
        if (itemstack == null)
        {
            return null;
        }

        aan ret = (aan) primaryMetaCuttingList.get(Arrays.asList(new Integer[] { itemstack.c,
                itemstack.i() }));
        if (ret != null)
        {
            return ret;
        } else
        {
            return (aan) primaryCuttingList.get(itemstack.c);
        }
    }

    public aan getPrimarySmashingResult(aan itemstack)
    {
        if (itemstack == null)
        {
            return null;
        }

        aan ret = (aan) primaryMetaSmashingList.get(Arrays.asList(new Integer[] { itemstack.c,
                itemstack.i() }));
        if (ret != null)
        {
            return ret;
        } else
        {
            return (aan) primarySmashingList.get(itemstack.c);
        }
    }

    public aan getSecondaryCuttingResult(aan itemstack)
    {
        if (itemstack == null)
        {
            return null;
        }

        aan ret = (aan) secondaryMetaCuttingList.get(Arrays.asList(new Integer[] { itemstack.c,
                itemstack.i() }));
        if (ret != null)
        {
            return ret;
        } else
        {
            return (aan) secondaryCuttingList.get(itemstack.c);
        }
    }

    /**
     * Precondition: the stack must have a secondary smashing entry. When neither map has the key,
     * unboxing the null from secondarySmashingChanceList throws NullPointerException. A null stack
     * returns 0.
     */
    public int getSecondarySmashingChance(aan itemstack)
    {
        if (itemstack == null)
        {
            return 0;
        }

        Object ret = secondaryMetaSmashingChanceList.get(Arrays.asList(new Integer[] { itemstack.c,
                itemstack.i() }));
        if (ret != null)
        {
            return (Integer) ret;
        } else
        {
            return (Integer) secondarySmashingChanceList.get(itemstack.c);
        }
    }

    public aan getSecondarySmashingResult(aan itemstack)
    {
        if (itemstack == null)
        {
            return null;
        }

        aan ret = (aan) secondaryMetaSmashingList.get(Arrays.asList(new Integer[] { itemstack.c,
                itemstack.i() }));
        if (ret != null)
        {
            return ret;
        } else
        {
            return (aan) secondarySmashingList.get(itemstack.c);
        }
    }

    /**
     * pulverizedOreItem with metadata 1 or 2 gives two yr.p or two yr.o. Metadata 0 has no Meta
     * entry and smeltingList has no entry for that ID, so it returns null.
     */
    public aan getSmeltingResult(aan item)
    {
        if (item == null)
        {
            return null;
        }

        aan ret = (aan) metaSmeltingList.get(Arrays.asList(new Integer[] { item.c, item.i() }));
        if (ret != null)
        {
            return ret;
        } else
        {
            return (aan) smeltingList.get(item.c);
        }
    }
}
