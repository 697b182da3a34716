/*
 * Slot whose a(aan) accepts only stacks whose c equals yr.ay.bQ or yr.ax.bQ.
 */
package cofh.thermalexpansion.factory;

import unnamed.aan;
import unnamed.io;
import unnamed.yr;
import unnamed.yu;

public class SlotRockGen extends yu {

	
	public SlotRockGen(io inv, int index, int x, int y) { 
		
		super(inv, index, x, y);
	}
    
	public boolean a(aan itemstack) { 
		
		return itemstack.c == yr.ay.bQ
			||	itemstack.c == yr.ax.bQ;
	}
}
