/*
 * Drives a smaller engine from a buffer of IC energy (ICenergy) that injectEnergy fills, with no
 * heat or liquid store. Each burning tick of burn() adds 1 energy, and ICenergy pays efficiency
 * every second tick. efficiency is changed only when getPistonSpeed runs, which sets it from the
 * current energy stage. So the cost burn() charges is whatever stage getPistonSpeed last saw, or 5
 * before its first call. demandsEnergy asks for input while the buffer is below 750. All liquid
 * methods report an empty tank of capacity 0.
 */
package DorbeRo;

import buildcraft.api.Orientations;

import ic2.api.Direction;
import ic2.api.IEnergySink;

import unnamed.kw;
import unnamed.mod_IC2;
import unnamed.wm;

public class SmallElectricEngine extends ElectricEngine implements IEnergySink {
  

    private TileEntityElectricEngine tile;
    public SmallElectricEngine(TileEntityElectricEngine tile){
        super(tile);

        this.tile = tile;
        

        maxEnergy = 1000;
        maxEnergyExtracted = 100;

        //starting IC code
        ICaddedToEnergyNet=false;
        //on spécifie l'emplacement de la case d'item qui alimente le new moteur
        ICfuelslot=2;
        // The IC buffer (750) is smaller than the engine's maxEnergy (1000).
        ICmaxEnergy=750;
        ICmaxInput=32;

    }

    @Override
    public String getTextureFile() {
                    
        return "/net/minecraft/src/DorbeRo/images/base_tin.png";
    }

    @Override
    public int maxEnergyReceived() {        
        return 200;
    }

    @Override
    public int getScaledBurnTime(int i) {
        // Float division means a zero totalBurnTime does not throw. A NaN result (0/0) casts to 0.
        return (int) ((float) burnTime / totalBurnTime * i);
    }

    public float efficiency = 5.0f;
    
    @Override
    public void burn() {

        // When the tile.i.x(...) check fails, the remaining run is dropped.
        if (!tile.i.x(tile.j, tile.k, tile.l)){
            burnTime = 0;
            return;
        }
        
        // The margin of 1 matches the single energy unit added per burning tick.
        if (energy >= maxEnergy-1){
            return;
        }
        
        if (burnTime > 0 && ICenergy >= efficiency) {
            --burnTime;
            addEnergy(1);
            // With efficiency as a float, this compound assignment narrows the result back to int.
            // Example: 100 - 7.5 = 92.5, which is stored as 92.
            if(burnTime%2==0) ICenergy -=efficiency;
        }
        
        if (burnTime == 0 && tile.i.x(tile.j, tile.k, tile.l)) {
            // Example: ICenergy 32 at efficiency 5 gives (32 - 2)/5 = 6 units, which is 12 ticks.
            burnTime = totalBurnTime = (int)((ICenergy-ICenergy%efficiency)/efficiency)*2;
        }
    }

    @Override
    public float getPistonSpeed() {        
        // Each stage sets both the speed and the IC cost of later burns, from 5 for Blue up to 10
        // for Red.
        switch (getEnergyStage()) {
            case Blue:
            	efficiency = 5.0f;
                return 0.04F;
            case Green:
            	efficiency = 6.0f;
                return 0.033F;
            case Yellow:
            	efficiency = 7.5f;
                return 0.026F;
            case Red:
            	efficiency = 10f;
                return 0.02F;
         }
        return 0;
    }

    @Override
    public boolean acceptsEnergyFrom(kw emitter, Direction direction) {
        return true;
    }
    
    //this method return the number of energy we didnt accept
    @Override
    public int injectEnergy(Direction directionFrom, int amount) {
        // An injection above 32 destroys the machine and returns 0.
        if (amount > ICmaxInput) {
            mod_IC2.explodeMachineAt(tile.i, tile.j,
            		tile.k, tile.l);
            return 0;
        }
        ICenergy += amount;
        int excess = 0;
        // Example: ICenergy 740 plus 20 is clamped to 750, and 10 is returned as refused.
        if (ICenergy > ICmaxEnergy) {
            excess = ICenergy - ICmaxEnergy;
            ICenergy = ICmaxEnergy;
        }
        if (excess < amount) return excess;
        return amount;
    }

    @Override
    public boolean demandsEnergy() {
        // Input is requested only while the buffer is below ICmaxEnergy.
        return ICenergy < ICmaxEnergy;
    }
    
    //pas de réserve de liquide
    @Override
    public int fill(Orientations from, int quantity, int id, boolean doFill) {
    	return 0;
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
		return 0;
	}
	
	@Override
	public int getLiquidId() {
		return 0;
	}

    @Override
    public void getGUINetworkData(int i, int j) {
        // Only index 0, the IC buffer, is synced, matching sendGUINetworkData.
        switch (i) {
            case 0:
                ICenergy = j;
                break;
        }
    }

    @Override
        public void sendGUINetworkData( ContainerElectricEngine containerEngine, wm iCrafting) {
        iCrafting.a(containerEngine, 0, ICenergy);
    }
}
