/*
 * Slot whose a(aan) accepts a stack only when its c equals yr.ax.bQ.
 */
package cofh.thermalexpansion.factory;

import unnamed.aan;
import unnamed.io;
import unnamed.yr;
import unnamed.yu;

public class SlotIceGen extends yu {

	
	public SlotIceGen(io inv, int index, int x, int y) { 
		
		super(inv, index, x, y);
	}
    
	public boolean a(aan itemstack) { 
		
		return itemstack.c == yr.ax.bQ;
	}
}
