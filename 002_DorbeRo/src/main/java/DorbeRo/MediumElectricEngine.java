/*
 * Drives an engine from a buffer of IC energy (ICenergy) that injectEnergy fills, and adds heat
 * and liquid coolant. Each burn() tick turns buffered IC energy into engine energy, and every
 * burning tick also raises heat. update() runs the base update first. It then fills the coolant
 * tank from a container in slot 0, lets coolant soak up heat above COOLANT_THRESHOLD, and sheds
 * heat while the tile.i.x(...) check is false. computeEnergyStage maps heat to a colour stage and
 * to the efficiency that burn() charges. That efficiency and the coolant fields reach the GUI
 * through sendGUINetworkData and getGUINetworkData.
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

public class MediumElectricEngine extends ElectricEngine implements ILiquidContainer {
  

    private TileEntityElectricEngine tile;
    public MediumElectricEngine(TileEntityElectricEngine tile){
        super(tile);

        this.tile = tile;
        

        // These limits apply to engine energy. ICmaxEnergy and ICmaxInput below limit the IC
        // buffer and the largest single injection.
        maxEnergy = 5000;
        maxEnergyExtracted = 500;

        ICaddedToEnergyNet=false;

        ICfuelslot=2;
        ICmaxEnergy=5000;
        ICmaxInput=32;
    }

    @Override
    public String getTextureFile() {
                  
        return "/net/minecraft/src/DorbeRo/images/base_bronze.png";
    }

    @Override
    public int maxEnergyReceived() {        
        return 200;
    }

    @Override
    public int getScaledBurnTime(int i) {
        // The division is done in float, so a zero totalBurnTime does not throw. With burnTime
        // also 0 the result is NaN, which the int cast turns into 0.
        return (int) ((float) burnTime / totalBurnTime * i);
    }

    @Override
    public void burn() {

        // When the tile.i.x(...) check fails, the remaining run is discarded, so a fresh run is
        // computed the next time it passes.
        if (!tile.i.x(tile.j, tile.k, tile.l)){
            burnTime = 0;
            return;
        }
        
        // The margin of 5 equals the energy a single burning tick adds.
        if (energy >= maxEnergy-5){//FULL            
            return;
        }
        
        // Each burning tick adds 5 energy and 5 heat, but ICenergy is charged only when the
        // remaining count is even. So two ticks cost one efficiency unit of IC energy.
        if (burnTime > 0 && ICenergy >= efficiency) {
            --burnTime;

            addEnergy(5);            
            if(burnTime%2==0) ICenergy -=efficiency;
            
            heat+=5;
            
                    }
        if (burnTime == 0 && tile.i.x(tile.j, tile.k, tile.l)) {
            // The run length is whole efficiency units in the buffer times two. Example: ICenergy
            // 130 and efficiency 25 give 125/25 = 5 units, which is 10 ticks. A buffer below one
            // unit yields 0, so nothing burns.
            burnTime = totalBurnTime = (int)((int)(ICenergy-ICenergy%efficiency)/efficiency)*2;
        }
    }

    @Override
    public void update() {
        super.update();
        
        //COOLING
        aan stack = tile.k_(0);
        // Only a slot-0 item whose bucket liquid equals pb.B.bO is taken as coolant.
        if(stack!=null ){ if(API.getLiquidForBucket(stack.c)==pb.B.bO){
                // A dry-run fill comes first, so the item is consumed only when all 1000 units fit
                // in the tank.
                if(this.fill(Orientations.Unknown, 1000, API.getLiquidForBucket(stack.c), false )==1000  ){

                    this.fill(Orientations.Unknown,1000, API.getLiquidForBucket(stack.c), true);

                    consumeItem();//remove or replace
                }
            }
        }
               
        // Coolant absorbs heat above the threshold one for one. Example: heat 25000 gives heatLeft
        // 1000. With 3000 coolant, 2000 remain and heat drops to 24000. With 400 coolant, heat
        // becomes 24600 and the coolant is used up.
        if(heat>this.COOLANT_THRESHOLD ){
            int heatLeft = heat-COOLANT_THRESHOLD;
            
            if (coolantQty>heatLeft ){
                coolantQty-=heatLeft;
                heat = COOLANT_THRESHOLD;
            }else {
                heat-= coolantQty;
                coolantQty = 0;
            }          
        }        
        
        //HEAT-UP/COOL-DOWN
        if ((heat > 0 && (!tile.i.x(tile.j, tile.k, tile.l)  )) ){
            if (heat>=10) heat-=10;
            else heat--;
        }
    }

    public void computeEnergyStage() {


        // The quarter bands of MAX_HEAT 100000 are at 25000, 50000 and 75000. Efficiency rises
        // from 25 to 50 with heat, so a hotter engine spends more IC energy for the same 5 energy
        // per tick. Above MAX_HEAT, efficiency keeps its last value.
        if (heat<=MAX_HEAT/4) {
            efficiency=25f;
            energyStage=Engine.EnergyStage.Blue;
        }else if(heat<=MAX_HEAT/2){
            efficiency=30f;
            energyStage=Engine.EnergyStage.Green;
        }else if(heat<=MAX_HEAT*3f/4f){
            efficiency=40f;
            energyStage=Engine.EnergyStage.Yellow;
        }else if(heat<=MAX_HEAT){
            efficiency=50f;
            energyStage=Engine.EnergyStage.Red;
        }else{
            energyStage=Engine.EnergyStage.Red;
        }
        
    }

    @Override
    public float getPistonSpeed() {        
        // The piston speed falls as the stage moves from Blue to Red.
        switch (getEnergyStage()) {
            case Blue:
                    return 0.08F;
            case Green:
                    return 0.067F;
            case Yellow:
                    return 0.053F;
            case Red:
                    return 0.04F;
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
        // An injection above ICmaxInput (32) destroys the machine and reports nothing as refused.
        if (amount > ICmaxInput) {
            mod_IC2.explodeMachineAt(tile.i, tile.j,
            		tile.k, tile.l);
            return 0;
        }
        ICenergy += amount;
        int excess = 0;
        // Example: ICenergy 4990 plus 20 gives 5010. That is clamped to 5000, and the 10 returned
        // are the refused part.
        if (ICenergy > ICmaxEnergy) {
            excess = ICenergy - ICmaxEnergy;
            ICenergy = ICmaxEnergy;
        }
        if (excess < amount) return excess;
        return amount;
    }

    public static int MAX_LIQUID = 10000;
    public static int MAX_HEAT = 100000;
    public static int COOLANT_THRESHOLD = 24000;

    public float efficiency = 25.0f;
    
    int coolantQty = 0;
    int coolantId = 0;
    int heat = 0;

    @Override
    public int empty(int quantityMax,boolean doEmpty) {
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
    public int fill(Orientations from, int quantity, int id, boolean doFill) {
        //only take coolant

        int res=0;

        // Only the pb.B.bO liquid is accepted. A non-empty tank also refuses any other id.
        if (id!=pb.B.bO){
            return 0;
        }

        if ((coolantQty>0 ) && coolantId!=id){
            return 0;
        }

        // Partial fills are allowed. Example: with coolantQty 9500, an offer of 1000 returns 500,
        // and a real fill sets the tank to MAX_LIQUID.
        if (coolantQty+quantity<=MAX_LIQUID ){
            if(doFill)
                coolantQty+=quantity;
            res = quantity;
        }else{
            res = MAX_LIQUID-coolantQty;
            if (doFill)
                coolantQty=MAX_LIQUID;
        }
        // coolantId is set even on a dry run (doFill false).
        coolantId=id;

        return res;
    }

    @Override
    public void readFromNBT(ady nbttagcompound) {
        // The base class state is restored first. The keys must match the ones writeToNBT uses.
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
        // Example: 5000 of MAX_LIQUID 10000 scaled to 50 gives 25.
        return (int) ((float) coolantQty / MAX_LIQUID * i);    
    }


    @Override
    public void getGUINetworkData(int i, int j) {
        // The indices 0 to 2 must match the order used in sendGUINetworkData.
        switch (i) {
            case 0:
                ICenergy = j;
                break;
            case 1:
                coolantQty = j;
                break;
            case 2:
                coolantId = j;
                break;
        }
    }

    @Override
    public void sendGUINetworkData( ContainerElectricEngine containerEngine, wm iCrafting) {
        iCrafting.a(containerEngine, 0, ICenergy);
        iCrafting.a(containerEngine, 1, coolantQty);
        iCrafting.a(containerEngine, 2, coolantId);
    }
}
