/*
 * A smaller version of the same heat and coolant design. injectEnergy banks IC energy up to 50000
 * in packets of at most 128, and burn converts it at 25 energy and 15 heat per tick while charging
 * efficiency only on every second tick. update refills coolant from slot 0 and spends it to hold
 * heat at COOLANT_THRESHOLD, and computeEnergyStage sets the stage and the IC cost from heat for
 * getPistonSpeed. Coolant, liquid id and heat go through NBT and three GUI channels like the base
 * state.
 */
package DorbeRo;

import buildcraft.api.API;
import buildcraft.api.ILiquidContainer;
import buildcraft.api.Orientations;
import buildcraft.energy.Engine;

import ic2.api.Direction;

import unnamed.aan;
import unnamed.ady;
import unnamed.kw;
import unnamed.mod_IC2;
import unnamed.pb;
import unnamed.wm;

public class LargeElectricEngine extends ElectricEngine implements ILiquidContainer {

	private TileEntityElectricEngine tile;

	public LargeElectricEngine(TileEntityElectricEngine tile) {
		super(tile);
		 
		this.tile = tile;

		
		
		// The engine buffer holds 25000 with at most 500 per extraction; the IC side stores 50000
		// and takes packets of at most 128.
		maxEnergy = 25000;
		maxEnergyExtracted = 500; 
		ICaddedToEnergyNet = false;
		ICfuelslot = 2;
		ICmaxEnergy = 50000;
		ICmaxInput = 128;
	}

	@Override
	public boolean acceptsEnergyFrom(kw emitter, Direction direction) {
		return true;
	}
	
	
	@Override
	public void burn() {
		
		// A failed i.x check on the tile's own j, k, l discards the running burn count.
		if (!tile.i.x(tile.j, tile.k, tile.l)) {
			burnTime = 0;
			return;
		}
		
		// Leaves room for exactly one 25-unit step below maxEnergy.
		if (energy >= maxEnergy - 25)
			return;
		
		if (burnTime > 0 && ICenergy >= efficiency) {		
			burnTime--;
			addEnergy(25);
			// The cost is charged only when the count lands on an even value, so two ticks share
			// one efficiency payment.
			if (burnTime % 2 == 0)
				ICenergy -= efficiency;
			heat += 15;
		}
		
		if (burnTime == 0 && tile.i.x(tile.j, tile.k, tile.l)) {
			// Doubled because each paid unit covers two ticks: ICenergy 400 at efficiency 125
			// gives 375 / 125 = 3, so 6 ticks; with less than efficiency stored the count is 0 and
			// burn idles.
			burnTime = totalBurnTime = (int) ((int) (ICenergy - (ICenergy % efficiency)) / efficiency) * 2;
		}
	}
	

	@Override
	public void update() {
		super.update();
		
		// Coolant container
		aan itemInInventory = tile.k_(0);
		if (itemInInventory != null) {
			int liquidId = API.getLiquidForBucket(itemInInventory.c);
			if (liquidId == pb.B.bO) {					
				// Takes the item only if a probe shows the whole 1000 fits.
				if (fill(Orientations.Unknown, 1000, liquidId, false) == 1000) {
					fill(Orientations.Unknown, 1000, liquidId, true);
					consumeItem();
				}
			}
		}

		// Coolant cancels heat above the threshold of 49000 unit for unit: heat 50000 with 300
		// coolant drops to 49700 and empties the tank.
		if (heat > COOLANT_THRESHOLD) {
			int extraHeat = heat - COOLANT_THRESHOLD; 
			if (coolantQty > extraHeat) {					
				coolantQty -= extraHeat;
				heat = COOLANT_THRESHOLD;
			} else {
				heat -= coolantQty;
				coolantQty = 0;
			}			
		} 
		// While the i.x check fails, heat drops by 30 per update, or by 1 below that.
		if (heat > 0 && !tile.i.x(tile.j, tile.k, tile.l)) {
			if (heat >= 30)
				heat -= 30;
			else
				-- heat;
		}
	}

	public void computeEnergyStage() {
		// Bands are MAX_HEAT / 4 = 50000 wide: heat 120000 is Yellow at 200 IC per payment, and
		// above 200000 the stage stays Red with efficiency unchanged.
		if (heat <= MAX_HEAT / 4) {
			efficiency = 125;
			energyStage = Engine.EnergyStage.Blue;
		} else if (heat <= MAX_HEAT / 2) {
			efficiency = 160;
			energyStage = Engine.EnergyStage.Green;
		} else if (heat <= MAX_HEAT * 3F / 4F) {
			efficiency = 200;
			energyStage = Engine.EnergyStage.Yellow;
		} else if (heat <= MAX_HEAT) {
			efficiency = 250;
			energyStage = Engine.EnergyStage.Red;
		} else {
			energyStage = Engine.EnergyStage.Red;
		}
	}

	@Override
	public float getPistonSpeed() {
		switch (getEnergyStage()) {
		case Blue:
			return 0.16F;
		case Green:
			return 0.13F;
		case Yellow:
			return 0.1F;
		case Red:
			return 0.08F;
		default:
			return 0;
		}
	}

	@Override
	public int getScaledBurnTime(int i) {		
		// Both counts at 0 give NaN, which casts to 0.
		return (int) (((float) burnTime / totalBurnTime) * i);
	}

	@Override
	public String getTextureFile() {
		return "/net/minecraft/src/DorbeRo/images/base_refinedIron.png";
	}

	@Override
	public int injectEnergy(Direction directionFrom, int amount) {
		// Packets above 128 destroy the machine and nothing is stored.
		if (amount > ICmaxInput) {
			mod_IC2.explodeMachineAt(tile.i, tile.j, tile.k, tile.l);
			return 0;
		}
				
		ICenergy += amount;
		
		int overflow = 0;
		// Clamped with the excess returned: 49900 plus 128 keeps 50000 and returns 28.
		if (ICenergy > ICmaxEnergy) {
			overflow = ICenergy - ICmaxEnergy;
			ICenergy = ICmaxEnergy;
		}

		if (overflow < amount)
			return overflow;

		return amount;
	}

	@Override
	public int maxEnergyReceived() {
		return 200;
	}

	/**
	 * Limits for this engine size: a tank of 100000 and a heat ceiling of 200000 for stage
	 * banding.
	 */
	public static int MAX_LIQUID = 100000;
	public static int MAX_HEAT = 200000;
	/**
	 * Derived from MAX_LIQUID rather than MAX_HEAT and evaluates to 49000.
	 */
	public static int COOLANT_THRESHOLD = 49 * MAX_LIQUID / 100;
	// IC energy consumed per burn cycle, raised as the engine heats up
	public float efficiency = 125;
	
	int coolantQty = 0;
	int coolantId = 0;

	int heat = 0;
	
	@Override
	public int fill(Orientations from, int quantity, int id, boolean doFill) {
		int res = 0;
		// Only the pb.B.bO liquid id is taken.
		if (id != pb.B.bO)
			return 0;
		
		if (coolantQty > 0 && coolantId != id)
			return 0;
						
		// On overflow only the free space is reported and taken: 99500 plus 1000 reports 500;
		// doFill false only probes.
		if (coolantQty + quantity <= MAX_LIQUID) {
			if (doFill)
				coolantQty += quantity;
			res = quantity;
		} else {
			res = MAX_LIQUID - coolantQty;
			if (doFill)
				coolantQty = MAX_LIQUID;
		}			
		
		// Recorded even on a probe.
		coolantId = id;
		return res;
	}
	
	@Override
	public int empty(int quantityMax, boolean doEmpty) {
		return 0;
	}

	@Override
	public int getLiquidQuantity() {
		return 0;
	}

	@Override
	public int getCapacity() {
		return MAX_LIQUID;
	}

	@Override
	public int getLiquidId() {
		return coolantId;
	}
	
	@Override
	public void readFromNBT(ady nbttagcompound) {
		super.readFromNBT(nbttagcompound);
		
		coolantQty = nbttagcompound.f("coolantQty");
		coolantId = nbttagcompound.f("coolantId");
		heat = nbttagcompound.f("heat");
	}
	
	@Override
	public void writeToNBT(ady nbttagcompound) {
		super.writeToNBT(nbttagcompound);
		
		nbttagcompound.a("coolantQty", coolantQty);
		nbttagcompound.a("coolantId", coolantId);
		nbttagcompound.a("heat", heat);
		
	}
	
	@Override
	public int getScaledCoolant(int i) {
		// The float cast keeps fractions before scaling to i.
		return (int) (((float) coolantQty / MAX_LIQUID) * i);
	}



	@Override
	public void getGUINetworkData(int i, int j) {
		switch (i) {
		case 0:
			ICenergy = j * ICmaxEnergy / 100;
			break;			
		case 1:
			// Only whole percentages survive: coolant 12345 is sent as 12 and restored as 12000.
			coolantQty = j * MAX_LIQUID / 100;
			break;
		case 2:
			coolantId = j; 
			break;
		}		
	}

	@Override
	public void sendGUINetworkData(ContainerElectricEngine containerEngine,	wm iCrafting) {
		// The channel order must match getGUINetworkData.
		iCrafting.a(containerEngine, 0,	getScaledStorage(100));
		iCrafting.a(containerEngine, 1,	getScaledCoolant(100));
		iCrafting.a(containerEngine, 2,	coolantId);		
	}

}
