/*
 * Drives a BuildCraft engine from IC energy. injectEnergy banks incoming IC energy, burn turns it
 * into engine energy while adding heat, and update refills coolant from inventory slot 0 and
 * spends it to pull heat back down to COOLANT_THRESHOLD. computeEnergyStage maps heat to a stage
 * and to the IC cost per burn tick, and getPistonSpeed reads that stage through getEnergyStage.
 * Coolant, liquid id and heat are saved beside the base state through NBT, and three GUI channels
 * carry storage, coolant and the liquid id.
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

public class IndustrialElectricEngine extends ElectricEngine implements ILiquidContainer {

	private TileEntityElectricEngine tile;
	public static int MAX_LIQUID = 1000000;
	public static int MAX_HEAT = 400000;
	/**
	 * Heat above this level is traded against coolant on each update.
	 */
	public static int COOLANT_THRESHOLD = 99000;
	// IC energy consumed per burn tick, raised as the engine heats up
	public float efficiency = 255.0F;

	int coolantQty = 0;
	int coolantId = 0;

	int heat = 0;
	
	public IndustrialElectricEngine(TileEntityElectricEngine tile) {
		super(tile);
		
		this.tile = tile;
		
		this.energy = 0;
		
		// The engine-side buffer holds 100000 and gives up at most 5000 per extraction; the IC
		// side stores up to 500000 and accepts packets of at most 512.
		maxEnergy = 100000;
		maxEnergyExtracted = 5000;	
		ICaddedToEnergyNet = false;
		ICfuelslot = 2;
		ICmaxEnergy = 500000;
		ICmaxInput = 512;
	}

	@Override
	public boolean acceptsEnergyFrom(kw emitter, Direction direction) {
		return true;
	}
	
	@Override
	public void burn() {
		
		// Whenever the tile's i.x check on its own j, k, l fails, the running burn count is
		// dropped, so no ticks carry over.
		if (!tile.i.x(tile.j, tile.k, tile.l)) {
			burnTime = 0;
			return;
		}
		
		// Stops one step early so a full 102-unit addition can never push energy past maxEnergy.
		if (energy >= maxEnergy - 102)
			return;
				
		// Each tick spends efficiency IC energy for 102 energy and 60 heat; at efficiency 255 that
		// is 2.5 IC per unit.
		if (burnTime > 0 && ICenergy >= efficiency) {								
			burnTime--;
			addEnergy(102);
			ICenergy -= efficiency;
			heat += 60;
		}
		
		if (burnTime == 0 && tile.i.x(tile.j, tile.k, tile.l) && ICenergy >= 255) {
			// Counts the whole ticks the stored IC energy pays for: ICenergy 1000 at efficiency
			// 255 gives 1000 - 235 = 765, and 765 / 255 = 3 ticks, which totalBurnTime keeps for
			// the progress bar.
			burnTime = totalBurnTime = (int) ((int) (ICenergy - (ICenergy % efficiency)) / efficiency);
		}
		
	}

	@Override
	public int empty(int quantityMax, boolean doEmpty) {
		return 0;
	}

	@Override
	public int fill(Orientations from, int quantity, int id, boolean doFill) {
		int res = 0;
		// Only the liquid id pb.B.bO is accepted; any other id is refused with 0.
		if (id != pb.B.bO)
			return 0;
		
		if (coolantQty > 0 && coolantId != id)
			return 0;
						
		// On overflow only the free space is reported and taken, e.g. 999500 stored plus 1000
		// reports 500; with doFill false nothing is stored, so callers can probe first.
		if (coolantQty + quantity <= MAX_LIQUID) {
			if (doFill)
				coolantQty += quantity;
			res = quantity;
		} else {
			res = MAX_LIQUID - coolantQty;
			if (doFill)
				coolantQty = MAX_LIQUID;
		}			
		
		// The id is recorded even on a probe with doFill false.
		coolantId = id;
		return res;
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
	public int getLiquidQuantity() {
		return 0;
	}

	@Override
	public void readFromNBT(ady nbttagcompound) {
		super.readFromNBT(nbttagcompound);
		
		coolantQty = nbttagcompound.f("coolantQty");
		coolantId = nbttagcompound.f("coolantId");
		heat = nbttagcompound.f("heat");
	}

	@Override
	public void update() {
		super.update();
		
		// Coolant container
		aan itemInInventory = tile.k_(0);
		if (itemInInventory != null) {
			int liquidId = API.getLiquidForBucket(itemInInventory.c);
			if (liquidId == pb.B.bO) {					
				// Probes first and takes the item only if all 1000 fit, so a nearly full tank
				// never takes part of a bucket.
				if (fill(Orientations.Unknown, 1000, liquidId, false) == 1000) {
					fill(Orientations.Unknown, 1000, liquidId, true);
					consumeItem();
				}
			}
		}
		
		// Heat dissipation
		if (heat > COOLANT_THRESHOLD) {
			// One unit of coolant removes one unit of heat: heat 100000 with 5000 coolant uses
			// 1000 and lands at 99000, while with only 400 coolant heat falls to 99600 and the
			// tank empties.
			int extraHeat = heat - COOLANT_THRESHOLD; 
			if (coolantQty > extraHeat) {					
				coolantQty -= extraHeat;
				heat = COOLANT_THRESHOLD;
			} else {
				heat -= coolantQty;
				coolantQty = 0;
			}			
		} 
		// While the i.x check fails, heat also drops by 600 per update, or by 1 once below 600.
		if (heat > 0 && !tile.i.x(tile.j, tile.k, tile.l)) {
			if (heat >= 600)
				heat -= 600;
			else
				-- heat;
		}
	}

	@Override
	public int getScaledCoolant(int i) {
		// The float cast keeps small fill levels from truncating to 0 before the multiply.
		return (int) (((float) coolantQty / MAX_LIQUID) * i);
	}

	@Override
	public void writeToNBT(ady nbttagcompound) {
		super.writeToNBT(nbttagcompound);
		
		nbttagcompound.a("coolantQty", coolantQty);
		nbttagcompound.a("coolantId", coolantId);
		nbttagcompound.a("heat", heat);
	}

	@Override
	public void getGUINetworkData(int i, int j) {
		switch (i) {
		case 0:
			ICenergy = j * ICmaxEnergy / 100;
			break;			
		case 1:
			// Values arrive as whole percentages, so precision is lost: coolant 123456 is sent as
			// 12 and restored as 120000.
			coolantQty = j * MAX_LIQUID / 100;
			break;
		case 2:
			coolantId = j; 
			break;
		}		
	}

	@Override
	public void sendGUINetworkData(ContainerElectricEngine containerEngine,	wm iCrafting) {
		// Channel numbers must match getGUINetworkData: 0 storage, 1 coolant percent, 2 raw liquid
		// id.
		iCrafting.a(containerEngine, 0,	getScaledStorage(100));
		iCrafting.a(containerEngine, 1,	getScaledCoolant(100));
		iCrafting.a(containerEngine, 2,	coolantId);		
	}

	@Override
	public String getTextureFile() {
		return "/net/minecraft/src/DorbeRo/images/base_industrial.png";
	}

	@Override
	public int maxEnergyReceived() {
		return 200;
	}

	@Override
	public float getPistonSpeed() {
		switch (getEnergyStage()) {
		case Blue:
			return 0.32F;
		case Green:
			return 0.265F;
		case Yellow:
			return 0.21F;
		case Red:
			return 0.16F;
		default:
			return 0;
		}
	}

	public void computeEnergyStage() {
		// Heat is split into quarter bands of MAX_HEAT: heat 150000 is above 100000 and at most
		// 200000, giving Green and 325 IC per tick. Above MAX_HEAT the stage stays Red and
		// efficiency keeps its last value.
		if (heat <= MAX_HEAT / 4) {
			efficiency = 255;
			energyStage = Engine.EnergyStage.Blue;
		} else if (heat <= MAX_HEAT / 2) {
			efficiency = 325;
			energyStage = Engine.EnergyStage.Green;
		} else if (heat <= MAX_HEAT * 3F / 4F) {
			efficiency = 400;
			energyStage = Engine.EnergyStage.Yellow;
		} else if (heat <= MAX_HEAT) {
			efficiency = 510;
			energyStage = Engine.EnergyStage.Red;
		} else {
			energyStage = Engine.EnergyStage.Red;
		}
	}

	@Override
	public int getScaledBurnTime(int i) {
		// With burnTime and totalBurnTime both 0 the division yields NaN, which casts to 0.
		return (int) (((float) burnTime / totalBurnTime) * i);
	}
	
	@Override
	public int injectEnergy(Direction directionFrom, int amount) {
		// A packet above ICmaxInput destroys the machine through mod_IC2.explodeMachineAt and is
		// not stored.
		if (amount > ICmaxInput) {
			mod_IC2.explodeMachineAt(tile.i, tile.j, tile.k, tile.l);
			return 0;
		}
				
		ICenergy += amount;
		
		int overflow = 0;
		// Storage is clamped and the excess returned: 499800 stored plus 512 keeps 500000 and
		// returns 312.
		if (ICenergy > ICmaxEnergy) {
			overflow = ICenergy - ICmaxEnergy;
			ICenergy = ICmaxEnergy;
		}

		if (overflow < amount)
			return overflow;

		return amount;
	}
	
	
}
