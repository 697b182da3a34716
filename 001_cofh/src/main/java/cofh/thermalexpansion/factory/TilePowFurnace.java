/*
 * Smelts the item in slot 1 into slot 2 using buffered power, with results looked up through
 * dy.a().getSmeltingResult. Each tick, n_ calls sendItem for slot 2 on every 50th value of i.w().
 * It then spends power at a rate that rises with the stored amount and adds it to operationEnergy,
 * running processItem once for each full ENERGY_PER_OPERATION. canProcess decides both whether
 * power is drawn and whether processItem acts, and the sideConfig groups decide which sides see
 * the input slot.
 */
package cofh.thermalexpansion.factory;

import buildcraft.api.PowerFramework;

import cofh.thermalexpansion.core.TE_DefaultProps;
import cofh.thermalexpansion.core.Utils;

import forge.ISidedInventory;

import unnamed.EntityPlayer;
import unnamed.ItemStack;
import unnamed.aan;
import unnamed.dy;
import unnamed.mod_ThermalExpansionFactory;
import unnamed.yw;

public final class TilePowFurnace extends TileFactoryPowered implements ISidedInventory {

    /**
     * Groups index these arrays: group 0 exposes nothing and group 1 is input slot 1. Group 2
     * starts at output slot 2 but reports size 0 from getSizeInventorySide, because INPUT_GROUP is
     * false there.
     */
    static byte    NUM_GROUP            = 3;
    static byte[]  START_GROUP         = { 0, 1, 2 };
    static byte[]  SIZE_GROUP          = { 0, 1, 1 };
    static byte[]  SIDE_TEX            = { 0, 1, 4 };
    static boolean[] INPUT_GROUP       = { false, true, false };
    static byte    TEX_OFFSET          = 0;

    /**
     * Derived values: MAX_ENERGY 9600, MAX_INTENSITY_ENERGY 7200, MAX_TICK_ENERGY 3 and
     * ENERGY_RAMP 7200 / 2 = 3600. The divisor is MAX_TICK_ENERGY - 1 because n_ adds 1 to the
     * ramped value, so a store of 7200 reaches exactly 3 per tick.
     */
    static int     ENERGY_PER_OPERATION = 150;
    static int     MAX_ENERGY          = ENERGY_PER_OPERATION * 64;
    static int     MAX_INTENSITY_ENERGY = MAX_ENERGY * 75 / 100;
    static int     MAX_TICK_ENERGY     = ENERGY_PER_OPERATION / 50;
    static int     ENERGY_RAMP         = MAX_INTENSITY_ENERGY / (MAX_TICK_ENERGY - 1);

    /**
     * Sides 0 and 1 start in group 0 and the four others in group 2; setFacing later puts two
     * sides into group 1. The provider is configured with 20 × MAX_TICK_ENERGY (60) and MAX_ENERGY
     * (9600) among its limits.
     */
    public TilePowFurnace() {

        sideConfig = new byte[] { 0, 0, 2, 2, 2, 2 };
        inventory = new ItemStack[3];
        powerProvider = PowerFramework.currentFramework.createPowerProvider();
        // configure power
        powerProvider.configure(0, 1, 20 * MAX_TICK_ENERGY, 1, MAX_ENERGY);
        powerProvider.configurePowerPerdition(0, 1000);
    }

    /* HELPER FUNCTIONS */
    public boolean canProcess() {

        if (inventory[1] == null) {
            return false;
        } else { // do we have a recipe?
            // A null result means slot 1 holds nothing smeltable.
            aan stack = dy.a().getSmeltingResult(inventory[1]);
            if (stack == null) {
                return false;
            }
            // is output slot free?
            if (inventory[2] == null) {
                return true;
            }
            // is output item the same as our result?
            if (!inventory[2].a(stack)) {
                return false;
            }
            // if not enough room
            int result = inventory[2].stackSize + stack.stackSize;
            // The merged count must fit both d() and the result's c(); e.g. 62 held plus a result
            // of 1 gives 63, allowed when both limits are at least 63.
            return (result <= d() && result <= stack.c());
        }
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
     * -1 when empty, maxValue from 7200 up, else linear; e.g. 3600 stored with maxValue 14 gives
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

        return "Powered Furnace";
    }

    @Override
    public int getLightValue() {

        return isActive ? 15 : 0;
    }

    @Override
    public int getNumSides() {

        return NUM_GROUP;
    }

    public int getProgressScaled(int maxValue) {

        return (operationEnergy * maxValue) / ENERGY_PER_OPERATION;
    }

    /**
     * Only sides in an input group report slots, so group 2 sides take no items in, though
     * getStartInventorySide still reports slot 2 for them.
     */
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

    @Override
    public boolean openGui(EntityPlayer player) {

        player.openGui(mod_ThermalExpansionFactory.instance, 0, i, j, k, l);
        return true;
    }

    /**
     * Rechecks canProcess, so a call without a recipe or room changes nothing. Slot 2 gets
     * stack.k() when empty, or the result's stackSize is added to a matching stack; then one input
     * item is consumed, and slot 1 is cleared at zero.
     */
    public void processItem() {

        if (canProcess()) {
            aan stack = dy.a().getSmeltingResult(inventory[1]);

            if (inventory[2] == null) {
                inventory[2] = stack.k();
            } else if (inventory[2].a(stack)) {
                inventory[2].stackSize += stack.stackSize;
            }
            inventory[1].stackSize--;
            if (inventory[1].stackSize <= 0) {
                inventory[1] = null;
            }
        }
    }

    /**
     * The facing side goes to group 0, and the opposite and Utils.SIDE_LEFT sides go to input
     * group 1; other sides keep their group.
     */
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

        if (i.w() % 50 == 0) {
            sendItem(2, 2, 1);
        }
        if (canProcess()) {
            // Draw rises with the store: 0–3599 stored asks 1 per tick, 3600–7199 asks 2, and 7200
            // and up asks the cap of 3. At 3 per tick one item takes 50 ticks; at 1 per tick it
            // takes 150.
            int energyToUse = 1 + (powerProvider.energyStored / ENERGY_RAMP);
            if (energyToUse > MAX_TICK_ENERGY) {
                energyToUse = MAX_TICK_ENERGY;
            }

            // final flag here is "doUse"
            float energy = powerProvider.useEnergy(energyToUse, energyToUse, true);
            if (energy > 0) {
                operationEnergy += (int) energy;
                // Overshoot is carried: 149 + 3 = 152 smelts one item and leaves 2, unless the
                // next item can't be processed, in which case progress resets to 0.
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
                operationEnergy = 0;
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
