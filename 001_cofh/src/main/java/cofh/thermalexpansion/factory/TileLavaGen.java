/*
 * Melts items from slot 1 into a lava store and pushes that lava out to neighbouring liquid
 * containers. Each tick, n_ first offers lava to the allowed neighbours. It may then trade 1000
 * lava for a slot-1 item swap, starts a new burn when the last one is spent, and finally draws
 * power to advance the burn. A burn is a budget of LAVA_ENERGY held in rockBurnTime; each tick's
 * power times rockMeltQty is taken from it, and a twentieth of that becomes lava, so one item
 * yields about 1000 lava whatever its melt value. lavaQty is shared by the tick, the liquid
 * interface, the light level and the GUI sync.
 */
package cofh.thermalexpansion.factory;

import buildcraft.api.ILiquidContainer;
import buildcraft.api.LiquidSlot;
import buildcraft.api.Orientations;
import buildcraft.api.Position;
import buildcraft.api.PowerFramework;

import cofh.thermalexpansion.core.RecipeManager;
import cofh.thermalexpansion.core.TE_DefaultProps;

import forge.ISidedInventory;

import unnamed.EntityPlayer;
import unnamed.ItemStack;
import unnamed.aan;
import unnamed.ady;
import unnamed.dd;
import unnamed.kw;
import unnamed.mod_ThermalExpansionFactory;
import unnamed.pb;
import unnamed.wm;
import unnamed.yr;
import unnamed.yw;

public final class TileLavaGen extends TileFactoryPowered implements ISidedInventory, ILiquidContainer {

    static byte   NUM_GROUP            = 2;
    static byte[] SIDE_TEX             = { 0, 1 };
    static byte   TEX_OFFSET           = 5;

    /**
     * Derived limits: MAX_ENERGY 40000, MAX_INTENSITY_ENERGY 30000, MAX_TICK_ENERGY 40 and
     * ENERGY_RAMP 750. ENERGY_PER_OPERATION equals one burn, and operationEnergy grows by the same
     * amount the burn shrinks, so the progress bar fills about once per item.
     */
    static int    LAVA_ENERGY          = 20000;
    static int    ENERGY_PER_OPERATION = LAVA_ENERGY;
    static int    MAX_ENERGY           = LAVA_ENERGY * 2;
    static int    MAX_INTENSITY_ENERGY = MAX_ENERGY * 75 / 100;
    static int    MAX_TICK_ENERGY      = LAVA_ENERGY / 500;
    static int    ENERGY_RAMP          = MAX_INTENSITY_ENERGY / MAX_TICK_ENERGY;
    /**
     * Melting stops once lavaQty reaches MAX_LIQUID, but getLiquidSlots reports MAX_LIQUID +
     * OVERFLOW (11000) as capacity, which leaves room for the lava made on the tick that crosses
     * 10000.
     */
    static int    MAX_LIQUID           = 10000;
    static int    OVERFLOW             = 1000;
    static int    LAVA_ID              = pb.D.bO;

    /* STATE VARIABLES */
    int           lavaQty              = 0;
    /**
     * The remaining budget of the current burn; it can dip below zero by part of a tick's draw,
     * and the next burn adds LAVA_ENERGY on top of that. rockMeltQty is the melt value of the item
     * that started the burn and multiplies every tick's energy.
     */
    int           rockBurnTime         = 0;
    int           rockMeltQty          = 0;

    /**
     * Sides 0 and 1 start in group 0 and the other four in group 1, and only sides with a non-zero
     * group are offered lava in n_. The provider is configured with 10 × MAX_TICK_ENERGY (400) and
     * MAX_ENERGY (40000) among its limits.
     */
    public TileLavaGen() {

        sideConfig = new byte[] { 0, 0, 1, 1, 1, 1 };
        inventory = new ItemStack[2];
        powerProvider = PowerFramework.currentFramework.createPowerProvider();
        // configure power
        powerProvider.configure(0, 1, 10 * MAX_TICK_ENERGY, 1, MAX_ENERGY);
        powerProvider.configurePowerPerdition(0, 1000);
    }

    /* HELPER FUNCTIONS */
    public boolean canProcess() {

        // A burn in progress (positive rockBurnTime) carries on with slot 1 empty; starting a new
        // one needs an item with a non-zero melt value.
        if (rockBurnTime <= 0 && inventory[1] == null) {
            return false;
        }
        // rockMeltQty is later taken from this same getMelt call, so a zero here would start a
        // burn whose modEnergy stays 0 and never ends.
        if (rockBurnTime <= 0 && RecipeManager.masterList.getMelt(inventory[1]) == 0) {
            return false;
        }
        // do we have lava room?
        if (lavaQty < MAX_LIQUID) {
            return true;
        }
        return false;
    }

    /* ILIQUIDCONTAINER */
    @Override
    public int empty(int quantityMax, boolean doEmpty) {

        // Hands out at most quantityMax and never drives lavaQty below zero: with 300 stored and
        // 1000 asked, returns 300 and leaves 0.
        // When doEmpty is false, the amount is only reported.
        int res = 0;
        if (lavaQty - quantityMax >= 0) {
            res = quantityMax;
        } else {
            res = lavaQty;
        }
        if (doEmpty) {
            lavaQty -= res;
        }
        return res;
    }

    /**
     * Accepts nothing from any side or liquid; lava only leaves this block, through empty and the
     * push in n_.
     */
    @Override
    public int fill(Orientations from, int quantity, int id, boolean doFill) {

        return 0;
    }

    /**
     * The index comes from the side's group: side 0 uses SIDE_TEX directly, side 1 adds 16, and
     * other non-facing sides add 32, e.g. group 1 gives 33. The facing side uses the factory sheet
     * at TEX_OFFSET, 16 further on while active.
     */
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
     * Ids 0 to 3 must match the numbering written by sendGuiNetworkData; unknown ids are ignored.
     */
    @Override
    public void getGuiNetworkData(int id, int value) {

        switch (id) {
        case 0:
            operationEnergy = value;
            break;
        case 1:
            powerProvider.energyStored = value;
            break;
        case 2:
            lavaQty = value;
            break;
        case 3:
            rockBurnTime = value;
            break;
        }
    }

    /**
     * Returns -1, not 0, for an empty store; otherwise it scales linearly and caps at
     * MAX_INTENSITY_ENERGY. E.g. 15000 stored with maxValue 14 gives 15000 × 14 / 30000 = 7.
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

        return "Magma Crucible";
    }

    /**
     * Dark unless active or holding more than 20 lava; otherwise 7 plus lava scaled to 8, e.g.
     * 5000 of 10000 gives 7 + 4 = 11, and a full store gives 15.
     */
    @Override
    public int getLightValue() {

        return (isActive || lavaQty > 20) ? 7 + getLiquidScaled(LAVA_ID, 8) : 0;
    }

    @Override
    public int getLiquidId() {

        return LAVA_ID;
    }

    @Override
    public int getLiquidQuantity() {

        return lavaQty;
    }

    /**
     * Only lava is scaled and any other id gives 0; amounts at or above MAX_LIQUID return
     * maxValue, so the overflow band shows as full.
     */
    public int getLiquidScaled(int liquidId, int maxValue) {

        if (liquidId == LAVA_ID) {
            if (lavaQty >= MAX_LIQUID) {
                return maxValue;
            }
            return (lavaQty * maxValue) / MAX_LIQUID;
        }
        return 0;
    }

    public LiquidSlot[] getLiquidSlots() {

        return new LiquidSlot[] { new LiquidSlot(LAVA_ID, lavaQty, MAX_LIQUID + OVERFLOW) };
    }

    @Override
    public int getNumSides() {

        return NUM_GROUP;
    }

    /**
     * n_ leaves operationEnergy below ENERGY_PER_OPERATION after each tick, so this stays under
     * maxValue; e.g. 5000 with maxValue 24 gives 6.
     */
    public int getProgressScaled(int maxValue) {

        return (operationEnergy * maxValue) / ENERGY_PER_OPERATION;
    }

    /**
     * Every side exposes only slot 1, the melting slot, whatever its group; getStartInventorySide
     * below agrees.
     */
    @Override
    public int getSizeInventorySide(int side) {

        return 1;
    }

    @Override
    public int getStartInventorySide(int side) {

        return 1;
    }

    @Override
    public boolean openGui(EntityPlayer player) {

        player.openGui(mod_ThermalExpansionFactory.instance, 5, i, j, k, l);
        return true;
    }

    /* TileEntity */
    @Override
    public void a(ady tag) {

        // After super.a, restores the lava store and the burn state under the keys b writes, so a
        // burn in progress resumes with its original melt value.
        super.a(tag);

        lavaQty = tag.f("LavaQty");
        rockBurnTime = tag.f("BurnTime");
        rockMeltQty = tag.f("MeltQty");
    }

    /**
     * Sends ids 0 to 3 in the numbering getGuiNetworkData reads back; rockMeltQty is not sent.
     */
    @Override
    public void sendGuiNetworkData(dd container, wm iCrafting) {

        iCrafting.a(container, 0, operationEnergy);
        iCrafting.a(container, 1, powerProvider.energyStored);
        iCrafting.a(container, 2, lavaQty);
        iCrafting.a(container, 3, rockBurnTime);
    }

    @Override
    public void n_() {

        boolean curActive = false;
        boolean invUpdate = false;

        // When i.F is set this returns before super.n_() as well, so none of the tick runs.
        if (i.F) {
            return;
        }

        curActive = isActive;

        // Each side in a non-zero group with an ILiquidContainer one block away is offered 20
        // lava, and only what its fill accepts is taken. The loop stops once fewer than 20 remain.
        if (lavaQty >= 20) {
            for (int side = 0; side < 6; side++) {
                Position p = new Position(j, k, l, Orientations.values()[side]);
                p.moveForwards(1.0);
                kw tile = i.b((int) p.x, (int) p.y, (int) p.z);
                if (tile instanceof ILiquidContainer && sideConfig[side] > 0) {
                    // The neighbour is filled from the reversed orientation, the side facing back
                    // at this block.
                    lavaQty -= ((ILiquidContainer) tile).fill(p.orientation.reverse(), 20, LAVA_ID, true);
                    if (lavaQty < 20) {
                        break;
                    }
                }
            }
        }
        // With at least 1000 lava stored, a slot-1 item whose c equals yr.aw.bQ is replaced by a
        // new yr.ay stack, and 1000 lava is taken. This runs before the burn start below, so such
        // an item is swapped before it could be melted.
        if (inventory[1] != null && inventory[1].c == yr.aw.bQ && lavaQty >= 1000) {
            lavaQty -= 1000;
            inventory[1] = new ItemStack(yr.ay);
        }
        // Adding rather than assigning keeps any overshoot, e.g. -30 becomes 19970. The melt value
        // is read before one item is taken from slot 1.
        if (rockBurnTime <= 0 && canProcess()) {
            rockBurnTime += LAVA_ENERGY;
            invUpdate = true;
            rockMeltQty = RecipeManager.masterList.getMelt(inventory[1]);
            if (inventory[1] != null) {
                inventory[1].stackSize--;
                if (inventory[1].stackSize == 0) {
                    inventory[1] = null;
                }
            }
        }
        if (canProcess()) {
            int energyToUse = (powerProvider.energyStored / ENERGY_RAMP);
            if (energyToUse > MAX_TICK_ENERGY) {
                energyToUse = MAX_TICK_ENERGY;
            }
            // final flag here is "doUse"
            float energy = powerProvider.useEnergy(1, MAX_TICK_ENERGY, true);
            if (energy > 0) {
                // The cast applies to energy before the multiply, so fractional power is dropped
                // first. E.g. 40 energy at melt value 2 gives 80, which adds 4 lava and takes 80
                // from the burn, so that item lasts 250 ticks instead of 500.
                int modEnergy = (int) energy * rockMeltQty;
                operationEnergy += modEnergy;
                lavaQty += modEnergy / 20;
                rockBurnTime -= modEnergy;
                // Wrapping by ENERGY_PER_OPERATION keeps leftover progress while work can go on
                // and clears it otherwise; invUpdate then leads to the j() call.
                if (operationEnergy >= ENERGY_PER_OPERATION) {
                    if (canProcess()) {
                        operationEnergy %= ENERGY_PER_OPERATION;
                    } else {
                        operationEnergy = 0;
                    }
                    invUpdate = true;
                }
                // Marking time on powered ticks means the unpowered branch clears progress and
                // isActive only after markTimeIfDelay(i, 200L) returns true.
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
        // needsUpdate is raised only when isActive changed this tick, the value that
        // getBlockTexture and getLightValue read.
        if (curActive != isActive) {
            needsUpdate = true;
        }
        super.n_();
    }

    /**
     * Writes the same three keys that a reads back, so renaming one needs both methods changed.
     */
    @Override
    public void b(ady tag) {

        super.b(tag);

        tag.a("LavaQty", lavaQty);
        tag.a("BurnTime", rockBurnTime);
        tag.a("MeltQty", rockMeltQty);
    }

}
