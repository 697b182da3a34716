/*
 * Base for tiles that hold energy in a PowerProvider alongside an operationEnergy counter.
 * setPowerProvider has to run before getEnergyScaled, powerRequest, sendGuiNetworkData or b,
 * because each of them reads powerProvider. Both values travel as id 0 and id 1, in matching
 * order, in sendGuiNetworkData and getGuiNetworkData, and are saved and loaded through
 * PowerFramework and the OpEnergy key.
 */
package cofh.thermalexpansion.factory;

import buildcraft.api.IPowerReceptor;
import buildcraft.api.PowerFramework;
import buildcraft.api.PowerProvider;

import cofh.thermalexpansion.core.TileReconfigInventory;

import unnamed.ady;
import unnamed.dd;
import unnamed.wm;

public abstract class TileFactoryPowered extends TileReconfigInventory implements IPowerReceptor
{
	PowerProvider powerProvider;
	int operationEnergy=0;
    public void doWork(){};
    public int getEnergyScaled(int scale)
    {
    	// Integer math that multiplies first: 300 stored of 1000 at scale 42 gives 12600 / 1000 =
    	// 12. maxEnergyStored must not be 0.
    	return powerProvider.energyStored * scale / powerProvider.maxEnergyStored;
    }
    
    public void getGuiNetworkData(int id, int value)
    {
    	switch (id)
    	{
    	case 0: operationEnergy=value;break;
    	case 1: powerProvider.energyStored=value;break;
    	}
    }

    public PowerProvider getPowerProvider()
    {
    	return powerProvider;
    }
    
    public int powerRequest()
    {    	
    	// Asks for no more than the receive cap or the free space, whichever is smaller: a cap of
    	// 50 with 20 free requests 20.
    	return Math.min(powerProvider.maxEnergyReceived, (powerProvider.maxEnergyStored-powerProvider.energyStored));
    }
    
	@Override
	public void a(ady nbttagcompound)
    {
		super.a(nbttagcompound);
        PowerFramework.currentFramework.loadPowerProvider(this, nbttagcompound);
        operationEnergy = nbttagcompound.f("OpEnergy");
    }
	
    public void sendGuiNetworkData(dd container, wm iCrafting) 
    {
    	iCrafting.a(container, 0, operationEnergy);
    	iCrafting.a(container, 1, powerProvider.energyStored);
    	
    }
    
    public void setPowerProvider(PowerProvider provider)
    {
    	powerProvider=provider;
    	
		powerProvider.configurePowerPerdition(0, 1000);
    }
	
	@Override
	public void b(ady nbttagcompound)
    {
		super.b(nbttagcompound);
        PowerFramework.currentFramework.savePowerProvider(this, nbttagcompound);
        nbttagcompound.a("OpEnergy", operationEnergy);
    }
}
