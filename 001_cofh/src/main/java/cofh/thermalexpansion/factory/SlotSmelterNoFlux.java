/*
 * Counterpart of SlotSmelterFlux: a(aan) builds an aan from pb.E and accepts every stack whose c
 * differs from it.
 */
package cofh.thermalexpansion.factory;

import unnamed.aan;
import unnamed.io;
import unnamed.pb;
import unnamed.yu;

public class SlotSmelterNoFlux extends yu {

	
	public SlotSmelterNoFlux(io inv, int index, int x, int y) { 
		
		super(inv, index, x, y);
	}
    
	public boolean a(aan itemstack) {
		
		aan fluxAlt = new aan(pb.E);
		
		return itemstack.c != fluxAlt.c;
		
	}
}
