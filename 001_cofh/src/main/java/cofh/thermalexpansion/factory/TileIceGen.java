/*
 * Tile that takes liquid with WATER_ID through fill and stores up to MAX_LIQUID. On each n_ tick,
 * processTime advances while canProcess holds and i.x(j, k, l) is true. When processTime reaches
 * TIME for lastSelection, processItem adds that ITEMS entry to slot 0 and subtracts its WATER_USE.
 * setCurrentSelection sends a new choice to the server and handleSelectionPacket applies it, but
 * the choice becomes lastSelection only between runs. The same four fields travel under ids 0 to 3
 * in sendGuiNetworkData and getGuiNetworkData.
 */
package cofh.thermalexpansion.factory;

import buildcraft.api.ILiquidContainer;
import buildcraft.api.LiquidSlot;
import buildcraft.api.Orientations;

import cofh.thermalexpansion.core.TE_DefaultProps;
import cofh.thermalexpansion.core.TE_Proxy;
import cofh.thermalexpansion.core.TileReconfigInventory;
import cofh.thermalexpansion.core.network.PacketPayload;
import cofh.thermalexpansion.core.network.PacketUpdate;

import forge.ISidedInventory;

import unnamed.EntityPlayer;
import unnamed.ItemStack;
import unnamed.aan;
import unnamed.ady;
import unnamed.dd;
import unnamed.mod_ThermalExpansionFactory;
import unnamed.pb;
import unnamed.wm;
import unnamed.yr;
import unnamed.yw;

public final class TileIceGen extends TileReconfigInventory implements ISidedInventory, ILiquidContainer{
	
	/**
	 * SIDE_TEX turns a sideConfig value, 0 or 1, into a texture offset; getNumSides reports
	 * NUM_GROUP, and the facing side adds TEX_OFFSET to factoryTexID.
	 */
	static byte NUM_GROUP = 2;
	static byte[] SIDE_TEX = {0, 4};
	static byte TEX_OFFSET = 4;
	
	int processTime = 0;
	int waterQty = 0;

	byte currentSelection = 0;
	byte lastSelection = 0;
	
	
	/**
	 * Indexed by selection, as TIME and WATER_USE are, so the three arrays must stay the same
	 * length.
	 */
	static aan[] ITEMS = new aan[3];

	static{
		ITEMS[0] = new aan(yr.aD, 2, 0);
		ITEMS[1] = new aan(pb.aU);
		ITEMS[2] = new aan(pb.aT);
	}

	/**
	 * Ticks and water for the product at the same index: selection 2 takes 150 ticks and uses 900
	 * water.
	 */
	static int[] TIME = {50, 100, 150};
	static int[] WATER_USE = {250, 500, 900};
	static int MAX_LIQUID = 10000;
  static int WATER_ID = pb.B.bO;
  
	public TileIceGen() {

	    // One entry per side, each an index into SIDE_TEX.
	    sideConfig = new byte[]{0, 0, 1, 1, 1, 1};
	    inventory = new ItemStack[4];
	    
	    // Slots 1 to 3 are filled from ITEMS, and a() leaves them out of the count it reports.
	    inventory[1] = ITEMS[0].k();
	    inventory[2] = ITEMS[1].k();
	    inventory[3] = ITEMS[2].k();
	  }
	
	public boolean canProcess()
	  {
			// Requires 1000 water, more than the largest WATER_USE of 900, so a finished run can
			// never push waterQty below 100.
			if(waterQty < 1000){
				return false;
			}
			
	    if (inventory[0] == null) {
	        return true;
	    	}
	    // An occupied slot 0 can still grow if it matches the product's a() and the sum stays
	    // within inventory[0].c(): with c() at 64, 62 plus 2 passes and 63 plus 2 fails.
	    if(inventory[0].a() == ITEMS[lastSelection].a() && inventory[0].stackSize + ITEMS[lastSelection].stackSize <= inventory[0].c()) {
	        return true;
	    	}

	    return false;
	  }
	
	  public int empty(int quantityMax, boolean doEmpty) {
	    return 0;
	  }
	
	  /**
	   * Only WATER_ID is accepted. An amount that fits is taken in full; otherwise only the free
	   * space is: with 9500 stored, a fill of 1000 returns 500 and leaves 10000. With doFill false
	   * the result is the same but nothing changes, which n_ uses to test before filling.
	   */
	  public int fill(Orientations from, int quantity, int id, boolean doFill) {
	  
		int res = 0;
		
		if(WATER_ID != id){
	        return 0;
			}
		if (waterQty+quantity<=MAX_LIQUID){
			if (doFill){
				waterQty+=quantity;
				}
				res = quantity;
			}
			else{
				res = MAX_LIQUID-waterQty;
				if (doFill){
					waterQty=MAX_LIQUID;
				}
			}
			
	    return res;
	  }

	/**
	 * Bottom and top use SIDE_TEX for their sideConfig, with 16 added on top; other sides add 32,
	 * except the facing side. Example: top with sideConfig 1 gives 4 + 16 = 20.
	 */
	public int getBlockTexture(int side)	
	{
			if (side==0){
				return  SIDE_TEX[sideConfig[0]];
			}
		if (side==1){
			return SIDE_TEX[sideConfig[1]]+16;
		}
			
		return side != facing ? SIDE_TEX[sideConfig[side]]+32
				: (isActive ? TE_DefaultProps.factoryTexID+TEX_OFFSET+16 : TE_DefaultProps.factoryTexID+TEX_OFFSET);
	}
	
  	/**
  	 * Ids match the order in sendGuiNetworkData.
  	 */
  	public void getGuiNetworkData(int id, int value){
  		  switch (id) {
  		  case 0: processTime = value; break;
  		  case 1: waterQty = value; break;
  		  case 2: currentSelection = (byte)value; break;
  		  case 3: lastSelection = (byte)value; break;
  		  }
  		}
	
	 @Override
	 public String c() {
	    return "Glacial Precipitator";
	  }
	 
	public int getLightValue(){
		return isActive ? 7 : 0;
	}
		
  	public int getLiquidId(){
  	    return 0;
  	  }

  	  public int getLiquidQuantity(){
  	    return 0;
  	  }
  	
	  /**
	   * 5000 water at scale 58 gives 290000 / 10000 = 29; any other id gives 0.
	   */
	  public int getLiquidScaled(int id, int scale){
	    if (id == WATER_ID) {
	      return waterQty * scale / MAX_LIQUID;
	    }
	    return 0;
	  }
	  
	  public LiquidSlot[] getLiquidSlots(){
		  	return new LiquidSlot[] { new LiquidSlot(WATER_ID, waterQty, MAX_LIQUID)};
	  }

	  	
	  public int getNumSides()
	  {
	    return NUM_GROUP;
	  }
	  
	/**
	 * Measured against TIME for the run in progress: 75 of 150 at scale 24 gives 12.
	 */
	public int getProgressScaled(int scale) {
		return processTime * scale / TIME[lastSelection];
	}
	public int getSizeFullInventory() {
		return inventory.length;
	};
	
	// Only the output slot is exposed; the remaining slots hold the selectable products.
	@Override
	public int a() {
		// 4 slots minus 3 products leaves 1.
		return inventory.length - ITEMS.length;
	};

	public int getSizeInventorySide(int side) {
	    return 0;
	  }
	
	  public int getStartInventorySide(int side)
	  {
	    return 0;
	  }
	
	  	/**
	  	 * Selections out of range are dropped. A new choice becomes lastSelection at once only
	  	 * when no run is under way; otherwise n_ copies it when the run ends, so TIME and
	  	 * WATER_USE stay fixed mid-run.
	  	 */
	  	public void handleSelectionPacket(PacketUpdate packet) {
			int selection = packet.payload.intPayload[0];
			if (selection < 0 || selection >= ITEMS.length) {
				return;
			}
			currentSelection = (byte)selection;
			if (processTime == 0) {
				lastSelection = currentSelection;
			}
	  	}
	
	 public boolean openGui(EntityPlayer player)
	  {
	    player.openGui(mod_ThermalExpansionFactory.instance, 4, i, j, k, l);
	    return true;
	  }

	
	 /**
	  * Checks canProcess again, so a full slot 0 or too little water makes the call do nothing.
	  */
	 public void processItem()
	  {
	    if (canProcess()) {
	      if (inventory[0] == null) {
	      	inventory[0] = ITEMS[lastSelection].k();
	      	waterQty-=WATER_USE[lastSelection];
	      } else {
	    	  inventory[0].stackSize += ITEMS[lastSelection].stackSize;
	    	  waterQty-=WATER_USE[lastSelection];
	    	  }
	    } 
	  }
	 
	@Override
	public void a(ady compound)
	{
		super.a(compound);
		processTime = compound.f("procTime");
		waterQty = compound.f("waterQty");
		currentSelection = compound.d("curSel");
		lastSelection = compound.d("lastSel");
	}

	
	 public void sendGuiNetworkData(dd container, wm iCrafting){
		    iCrafting.a(container, 0, processTime);
		    iCrafting.a(container, 1, waterQty);
		    iCrafting.a(container, 2, currentSelection);
		    iCrafting.a(container, 3, lastSelection);
		  }
	
	/**
	 * Sets the local value at once, then puts selection in the first int of a PacketUpdate built
	 * with 4, j, k and l; handleSelectionPacket reads that same index.
	 */
	public void setCurrentSelection(int selection) {
		currentSelection = (byte)selection;
		PacketPayload payload = new PacketPayload(1, 0, 0);
		payload.intPayload[0] = selection;
		TE_Proxy.sendToServer(new PacketUpdate(4, j, k, l, payload).getPacket());
	}
	
	@Override
	public void n_()
	{
		boolean invUpdate = false;
		
		// When i.F is set, the method returns here, and super.n_() is skipped too.
		if (i.F) {
			return;
		}
		boolean curActive = isActive;
		if (inventory[0] != null) {
			// Slot 0 is swapped for a new ItemStack of yr.aw only when a test fill takes all 1000;
			// with 9500 stored the test returns 500 and nothing changes.
			if (inventory[0].c == yr.ax.bQ) {
				if (fill(Orientations.Unknown,1000,WATER_ID,false) == 1000) {
					fill(Orientations.Unknown,1000,WATER_ID,true);
					inventory[0] = new ItemStack(yr.aw);
				}				
			}
			// Once every 50 values of i.w(), sendItem(1, 0, 2) runs unless slot 0 holds yr.aw.bQ.
			if(i.w() % 50 == 0) {
				if (inventory[0].c != yr.aw.bQ) {
					sendItem(1, 0, 2);
				}
			}
		}
		// When either condition fails, progress drops to 0 instead of pausing.
		if (canProcess() && i.x(j, k, l)) {
			processTime++;
			if (processTime >= TIME[lastSelection]) {
				processItem();
				processTime = 0;
				invUpdate = true;
				// Taken only after processItem, so the finished run yields the product it started
				// with.
				lastSelection = currentSelection;
			}
			isActive = true;
		} else {
			processTime = 0;
			lastSelection=currentSelection;
			isActive = false;
		}
		if (invUpdate) {
			j();
		}		
	    // needsUpdate is set only when isActive changed during this tick.
	    if (curActive != isActive) {
	      needsUpdate = true;
	    }
	    super.n_();
	}
	
	@Override
	public void b(ady compound)
	{
		super.b(compound);
		// These keys must match the ones a(ady) reads.
		compound.a("procTime", processTime);
		compound.a("waterQty", waterQty);
		compound.a("curSel", currentSelection);
		compound.a("lastSel", lastSelection);
	}

}
