/*
 * Slot whose a(aan) builds a new aan from pb.E on every call and accepts only a stack whose c
 * matches it.
 */
package cofh.thermalexpansion.factory;

import unnamed.aan;
import unnamed.io;
import unnamed.pb;
import unnamed.yu;

public class SlotSmelterFlux extends yu {

	
	public SlotSmelterFlux(io inv, int index, int x, int y) { 
		
		super(inv, index, x, y);
	}
    
	public boolean a(aan itemstack) {
		
		aan fluxAlt = new aan(pb.E);
		
		return itemstack.c == fluxAlt.c;
		
	}
}
