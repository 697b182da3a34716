/*
 * Slot whose a(aan) accepts a stack whose c equals yr.aw.bQ, or any stack for which
 * RecipeManager.masterList.getMelt returns nonzero.
 */
package cofh.thermalexpansion.factory;

import cofh.thermalexpansion.core.RecipeManager;

import unnamed.aan;
import unnamed.io;
import unnamed.yr;
import unnamed.yu;

public class SlotLavaGen extends yu {

	
	public SlotLavaGen(io inv, int index, int x, int y) { 
		
		super(inv, index, x, y);
	}
    
	public boolean a(aan itemstack) { 
		
		return itemstack.c == yr.aw.bQ
			||	RecipeManager.masterList.getMelt(itemstack) != 0;
	}
}
