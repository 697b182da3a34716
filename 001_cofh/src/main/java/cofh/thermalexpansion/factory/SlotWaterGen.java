/*
 * Slot whose a(aan) accepts only stacks whose c equals yr.aw.bQ.
 */
package cofh.thermalexpansion.factory;

import unnamed.aan;
import unnamed.io;
import unnamed.yr;
import unnamed.yu;

public class SlotWaterGen extends yu {

	
	public SlotWaterGen(io inv, int index, int x, int y) { 
		
		super(inv, index, x, y);
	}
    
	public boolean a(aan itemstack) { 
		
		return itemstack.c == yr.aw.bQ;
	}
}
