package cofh.thermalexpansion.factory;

import org.lwjgl.opengl.GL11;

import unnamed.aak;
import unnamed.gb;

/**
 * Every draw in a(float, int, int) is offset by k/l, half of q - b and r - c; with q 300 and b
 * 176, k is 62.
 */
public class GuiSmelter extends gb {
	private static final String TEXTURE = "/cofh/thermalexpansion/gui/factory/smelter.png";
	
	private final TileSmelter tile;
	
	public GuiSmelter(aak inventory, TileSmelter tileFactory) {
		super(new ContainerSmelter(inventory, tileFactory));
		tile = tileFactory;
	}
	
	@Override
	protected void a(float f, int x, int y) {
		    GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		    int textureId = p.p.b(TEXTURE);
		    p.p.b(textureId);
		    int k = (q - b) / 2;
		    int l = (r - c) / 2;
		    b(k, l, 0, 0, b, c);
		    // The 16-row intensity gauge grows upward. Scaled 4 starts 11 rows down in both screen
		    // and texture and draws scaled + 1 rows. It shows only while canProcess() also holds.
		    int scaled = tile.getIntensityScaled(16);
		    if ((scaled > 0) && (tile.canProcess())) {
		    	b(k + 56, l + 44 + 15 - scaled, 176, 15 - scaled, 16, scaled + 1);
		    }
		    scaled = tile.getProgressScaled(24);
		    if (scaled > 0)
		    	b(k + 79, l + 34, 176, 16, scaled, 16);
		    // The energy bar is 42 rows with its bottom at l + 50, read from a source ending at
		    // row 74: scaled 10 starts at row 64.
		    scaled = tile.getEnergyScaled(42);
		    if (scaled > 0)
		    	b(k + 8, l + 8 + 42 - scaled, 176, 74 - scaled, 16, scaled);
		    textureId = p.p.b("/cofh/thermalexpansion/gui/common.png");
		    p.p.b(textureId);
		    if(tile.hasSide(1)) {
		    	b(k + 54, l + 24, 0, 0, 20, 20);
		    	b(k + 30, l + 33, 0, 0, 20, 20);
			    b(k + 56, l + 26, 0, 116, 16, 16);
			    b(k + 32, l + 35, 0, 116, 16, 16);
		    }
		    if(tile.hasSide(4)) {
		    	b(k + 110, l + 20, 2, 87, 46, 28);
		    	b(k + 114, l + 51, 0, 58, 20, 20);
			    b(k + 112, l + 22, 0, 141, 42, 24);
			    b(k + 116, l + 53, 0, 141, 16, 16);
		    }
		    // The overlays for sides 2 and 3 apply only when side 4 is absent, since side 4 covers
		    // both spots.
		    if(!tile.hasSide(4) && tile.hasSide(2)) {
				b(k + 114, l + 51, 50, 0, 20, 20);
			    b(k + 116, l + 53, 50, 116, 16, 16);
		    }
		    
		    if(!tile.hasSide(4) && tile.hasSide(3)) {
				b(k + 110, l + 20, 101, 29, 46, 28);
			    b(k + 112, l + 22, 100, 116, 42, 24);
		    }
	}
	
	@Override
	protected void d() {
	    this.u.b(this.tile.c(), 44, 6, 4210752);
	    this.u.b("Inventory", 8, this.c - 96 + 2, 4210752);
	}
}
