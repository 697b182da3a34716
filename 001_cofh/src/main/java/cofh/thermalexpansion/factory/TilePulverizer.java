/*
 * Crushes the item in slot 1 into a primary result spread over slots 3 and 4 and a chance-based
 * secondary result in slot 2, with recipes from RecipeManager.masterList. n_ calls sendItem for
 * the outputs on every 50th value of i.w(). It then draws power scaled by the store into
 * operationEnergy and calls processItem for each full ENERGY_PER_OPERATION. canProcess and
 * processItem agree on where the primary goes: slot 3 first, then slot 4, with the pair checked as
 * one double-size output when both already hold it. Sides cycle through five groups with incrSide
 * and decrSide, and the facing side is excluded.
 */
package cofh.thermalexpansion.factory;

import buildcraft.api.PowerFramework;

import cofh.thermalexpansion.core.RecipeManager;
import cofh.thermalexpansion.core.TE_DefaultProps;
import cofh.thermalexpansion.core.TE_Proxy;
import cofh.thermalexpansion.core.Utils;

import forge.ISidedInventory;

import unnamed.EntityPlayer;
import unnamed.ItemStack;
import unnamed.aan;
import unnamed.mod_ThermalExpansionFactory;
import unnamed.yw;

public final class TilePulverizer extends TileFactoryPowered implements ISidedInventory {

    /**
     * Groups index these arrays: 0 exposes nothing, 1 is input slot 1, 2 is secondary slot 2, 3
     * covers primary slots 3–4, and 4 covers slots 2–4. Only group 1 is an input, so
     * getSizeInventorySide reports 0 for the others.
     */
    static byte    NUM_GROUP            = 5;
    static byte[]  START_GROUP         = { 0, 1, 2, 3, 2 };
    static byte[]  SIZE_GROUP          = { 0, 1, 1, 2, 3 };
    static byte[]  SIDE_TEX            = { 0, 1, 2, 3, 4 };
    static boolean[] INPUT_GROUP       = { false, true, false, false, false };
    static byte    TEX_OFFSET          = 1;

    /**
     * Derived values: MAX_ENERGY 22400, MAX_INTENSITY_ENERGY 16800, MAX_TICK_ENERGY 7 and
     * ENERGY_RAMP 16800 / 6 = 2800. SECONDARY is the roll range for the secondary chance, so a
     * chance of 25 succeeds on rolls 0–24, one time in four.
     */
    static int     ENERGY_PER_OPERATION = 350;
    static int     MAX_ENERGY          = ENERGY_PER_OPERATION * 64;
    static int     MAX_INTENSITY_ENERGY = MAX_ENERGY * 75 / 100;
    static int     MAX_TICK_ENERGY     = ENERGY_PER_OPERATION / 50;
    static int     ENERGY_RAMP         = MAX_INTENSITY_ENERGY / (MAX_TICK_ENERGY - 1);
    static int     SECONDARY           = 100;

    public TilePulverizer() {

        // Default groups: side 0 none, side 1 secondary output, sides 2–5 primary output;
        // setFacing then sets the facing side and two input sides. The provider is configured with
        // 20 × MAX_TICK_ENERGY (140) and MAX_ENERGY (22400) among its limits.
        sideConfig = new byte[] { 0, 2, 3, 3, 3, 3 };
        inventory = new ItemStack[5];
        powerProvider = PowerFramework.currentFramework.createPowerProvider();
        // configure power
        powerProvider.configure(0, 1, 20 * MAX_TICK_ENERGY, 1, MAX_ENERGY);
        powerProvider.configurePowerPerdition(0, 1000);
    }

    /* HELPER FUNCTIONS */
    public boolean canProcess() {

        if (inventory[1] == null) {
            return false;
        } else {
            // what's the result from smashing the item?
            aan primaryItem = RecipeManager.masterList.getPrimarySmashingResult(inventory[1]);
            aan secondaryItem = RecipeManager.masterList.getSecondarySmashingResult(inventory[1]);
            // No primary result means no recipe, while the secondary may be null on its own. The
            // secondary check below applies only when slot 2 is occupied, and it is made even
            // though the roll in processItem may add nothing.
            if (primaryItem == null) {
                return false;
            }
            // first let's check to make sure we can smash the seconday out
            if (secondaryItem != null && inventory[2] != null) {
                // is output item the same as our result?
                if (!inventory[2].a(secondaryItem)) {
                    return false;
                }
                // if not enough room
                if (inventory[2].stackSize + secondaryItem.stackSize > d()) {
                    return false;
                }
            }
            // is output slot free?
            if (inventory[3] != null && inventory[4] != null) {
                // is output item the same as our result?
                if (!inventory[3].a(primaryItem) && !inventory[4].a(primaryItem)) {
                    return false;
                }
                // Both primary slots are occupied here. When only one matches, that one alone must
                // fit the result under d() and c(). When both match, their sum is checked against
                // twice each limit, because processItem spills from slot 3 into slot 4; e.g. 60 +
                // 60 + 2 = 122 ≤ 128 with limits of 64.
                if (!inventory[3].a(primaryItem)) {
                    int result = inventory[4].stackSize + primaryItem.stackSize;
                    // if not enough room
                    return (result <= d() && result <= primaryItem.c());
                } else if (!inventory[4].a(primaryItem)) {
                    int result = inventory[3].stackSize + primaryItem.stackSize;
                    // if not enough room
                    return (result <= d() && result <= primaryItem.c());
                } else {
                    int result = inventory[3].stackSize + inventory[4].stackSize + primaryItem.stackSize;
                    // if not enough room
                    return (result <= d() * 2 && result <= primaryItem.c() * 2);
                }
            }
            // An empty slot 3 or slot 4 counts as room, since processItem places the primary
            // there.
            return true;
        }
    }

    /**
     * Steps the side's group back by one with wrap-around. Adding NUM_GROUP - 1 before the modulo
     * avoids a negative byte, so group 0 becomes 4 and group 3 becomes 2. The facing side is never
     * changed; the new layout sets needsUpdate and is sent with TE_Proxy.sendToServer.
     */
    @Override
    public boolean decrSide(int side) {

        if (side == facing) {
            return false;
        }
        sideConfig[side] += NUM_GROUP - 1;
        sideConfig[side] %= NUM_GROUP;
        needsUpdate = true;
        TE_Proxy.sendToServer(getBaseConfigPacket());
        return true;
    }

    @Override
    public int getBlockTexture(int side) {

        if (side == 0) {
            return SIDE_TEX[sideConfig[0]];
        } else if (side == 1) {
            return SIDE_TEX[sideConfig[1]] + 16;
        } else if (side != facing) {
            return SIDE_TEX[sideConfig[side]] + 32;
        }
        return isActive ? TE_DefaultProps.factoryTexID + TEX_OFFSET + 16 : TE_DefaultProps.factoryTexID + TEX_OFFSET;
    }

    /**
     * -1 when empty, maxValue from 16800 up, else linear; e.g. 8400 stored with maxValue 14 gives
     * 7.
     */
    public int getIntensityScaled(int maxValue) {

        if (powerProvider.energyStored >= MAX_INTENSITY_ENERGY) {
            return maxValue;
        }
        if (powerProvider.energyStored == 0) {
            return -1;
        }
        return (powerProvider.energyStored * maxValue) / MAX_INTENSITY_ENERGY;
    }

    @Override
    public String c() {

        return "Pulverizer";
    }

    @Override
    public int getLightValue() {

        return isActive ? 7 : 0;
    }

    @Override
    public int getNumSides() {

        return NUM_GROUP;
    }

    public int getProgressScaled(int maxValue) {

        return (operationEnergy * maxValue) / ENERGY_PER_OPERATION;
    }

    @Override
    public int getSizeInventorySide(int side) {

        if (INPUT_GROUP[sideConfig[side]]) {
            return SIZE_GROUP[sideConfig[side]];
        }
        return 0;
    }

    @Override
    public int getStartInventorySide(int side) {

        return START_GROUP[sideConfig[side]];
    }

    /**
     * Mirror of decrSide, stepping forward: group 4 wraps to 0, and the facing side is refused.
     */
    @Override
    public boolean incrSide(int side) {

        if (side == facing) {
            return false;
        }
        sideConfig[side]++;
        sideConfig[side] %= NUM_GROUP;
        needsUpdate = true;
        TE_Proxy.sendToServer(getBaseConfigPacket());
        return true;
    }

    @Override
    public boolean openGui(EntityPlayer player) {

        player.openGui(mod_ThermalExpansionFactory.instance, 1, i, j, k, l);
        return true;
    }

    /**
     * Places the primary before rolling the secondary, and consumes one input item only after
     * both, since the recipe lookups and the chance all read slot 1.
     */
    public void processItem() {

        if (canProcess()) {
            aan primaryItem = RecipeManager.masterList.getPrimarySmashingResult(inventory[1]);
            aan secondaryItem = RecipeManager.masterList.getSecondarySmashingResult(inventory[1]);

            // Slot 3 is filled first. Slot 4 takes the primary when slot 3 holds an item that
            // fails a(primaryItem), or takes the spill-over from slot 3.
            if (inventory[3] == null) {
                inventory[3] = primaryItem.k();
            } else if (inventory[3].a(primaryItem)) {
                // Within d() and c(), the whole result merges into slot 3.
                int result = inventory[3].stackSize + primaryItem.stackSize;
                if (result <= d()) {
                    if (result <= primaryItem.c()) {
                        inventory[3].stackSize += primaryItem.stackSize;
                    } else {
                        // Above c() but within d(): slot 3 is topped up to c() and the rest goes
                        // to slot 4, created if empty.
                        int firstStack = primaryItem.c() - inventory[3].stackSize;
                        inventory[3].stackSize += firstStack;
                        if (inventory[4] == null) {
                            inventory[4] = primaryItem.k();
                            inventory[4].stackSize = primaryItem.stackSize - firstStack;
                        } else {
                            inventory[4].stackSize += primaryItem.stackSize - firstStack;
                        }
                    }
                } else {
                    // Sum above d(): slot 3 is topped up to d(), and the remainder,
                    // primaryItem.stackSize - firstStack, goes to slot 4. E.g. with d() at 64,
                    // slot 3 at 63 and a result of 3, slot 3 gets 1 and slot 4 gets 2.
                    int firstStack = d() - inventory[3].stackSize;
                    inventory[3].stackSize += firstStack;
                    if (inventory[4] == null) {
                        inventory[4] = primaryItem.k();
                        inventory[4].stackSize = primaryItem.stackSize - firstStack;
                    } else {
                        inventory[4].stackSize += primaryItem.stackSize - firstStack;
                    }
                }
            } else {
                // Slot 3 holds a different item, so canProcess has already required slot 4 to be
                // empty or matching with room.
                if (inventory[4] == null) {
                    inventory[4] = primaryItem.k();
                } else {
                    inventory[4].stackSize += primaryItem.stackSize;
                }
            }
            if (secondaryItem != null) {
                // The chance is read from the input before it is consumed below; a roll succeeds
                // when nextInt(SECONDARY) is below it.
                int secondaryItemChance = RecipeManager.masterList.getSecondarySmashingChance(inventory[1]);
                if (thermalRand.nextInt(SECONDARY) < secondaryItemChance) {
                    if (inventory[2] == null) {
                        inventory[2] = secondaryItem.k();
                    } else if (inventory[2].a(secondaryItem)) {
                        inventory[2].stackSize += secondaryItem.stackSize;
                    }
                }
            }
            inventory[1].stackSize--;
            if (inventory[1].stackSize <= 0) {
                inventory[1] = null;
            }
            // Each output is cut back to its own c(), and a merged stack above that limit loses
            // the excess.
            if (inventory[2] != null && inventory[2].stackSize > inventory[2].c()) {
                inventory[2].stackSize = inventory[2].c();
            }
            if (inventory[3] != null && inventory[3].stackSize > inventory[3].c()) {
                inventory[3].stackSize = inventory[3].c();
            }
            if (inventory[4] != null && inventory[4].stackSize > inventory[4].c()) {
                inventory[4].stackSize = inventory[4].c();
            }
        }
    }

    @Override
    public void setFacing(int newFacing) {

        facing = (byte) newFacing;
        sideConfig[newFacing] = 0;
        sideConfig[Utils.SIDE_OPPOSITE[newFacing]] = 1;
        sideConfig[Utils.SIDE_LEFT[newFacing]] = 1;
    }

    @Override
    public void n_() {

        boolean curActive = false;
        boolean invUpdate = false;

        if (i.F) {
            return;
        }

        curActive = isActive;

        // When hasSide(4) is true, every sendItem call gets 4 as its first argument; otherwise
        // slot 2 gets 2 and slots 3 and 4 get 3. Slot 2 is sent once. Slot 3 is sent, and sent a
        // second time after a true result, while slot 4 is tried only after a false result from
        // slot 3.
        if (i.w() % 50 == 0) {
            if (hasSide(4)) {
                sendItem(4, 2, 1);
                if (!sendItem(4, 3, 1)) {
                    sendItem(4, 4, 1);
                } else if (!sendItem(4, 3, 1)) {
                    sendItem(4, 4, 1);
                }
            } else {
                sendItem(2, 2, 1);
                if (!sendItem(3, 3, 1)) {
                    sendItem(3, 4, 1);
                } else if (!sendItem(3, 3, 1)) {
                    sendItem(3, 4, 1);
                }
            }
        }

        if (canProcess() && powerProvider.energyStored >= 0) {
            // 1 + stored / 2800, capped at 7: 0 stored asks 1, 5600 asks 3, and 16800 and up asks
            // 7. At 7 per tick one item takes 350 / 7 = 50 ticks.
            int energyToUse = 1 + (powerProvider.energyStored / ENERGY_RAMP);
            if (energyToUse > MAX_TICK_ENERGY) {
                energyToUse = MAX_TICK_ENERGY;
            }

            // final flag here is "doUse"
            float energy = powerProvider.useEnergy(energyToUse, energyToUse, true);
            if (energy > 0) {
                operationEnergy += (int) energy;
                // Overshoot is kept when another item can follow, e.g. 349 + 7 = 356 leaves 6;
                // otherwise progress resets to 0.
                if (operationEnergy >= ENERGY_PER_OPERATION) {
                    processItem();
                    if (canProcess()) {
                        operationEnergy %= ENERGY_PER_OPERATION;
                    } else {
                        operationEnergy = 0;
                    }
                    invUpdate = true;
                }
                powerProvider.timeTracker.markTime(i);
                isActive = true;
            } else if (powerProvider.timeTracker.markTimeIfDelay(i, 200L)) {
                isActive = false;
            }
        } else {
            operationEnergy = 0;
            isActive = false;
        }
        if (invUpdate) {
            j();
        }
        if (curActive != isActive) {
            needsUpdate = true;
        }
        super.n_();
    }

}
