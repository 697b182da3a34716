/*
 * Lays out a TileWaterGen screen. a(float, int, int) centres the background on k and l, then adds
 * an intensity bar, a tank gauge and a progress strip, each sized by one of the tile's scaled
 * getters. drawLiquid binds a texture of its own, so the caller binds TEXTURE again before each
 * overlay. d() writes the tile's c() text and an Inventory label.
 */
package cofh.thermalexpansion.factory;

import forge.ITextureProvider;
import forge.MinecraftForgeClient;

import org.lwjgl.opengl.GL11;

import unnamed.aak;
import unnamed.gb;
import unnamed.pb;
import unnamed.yr;

public class GuiWaterGen extends gb {
	private static final String TEXTURE = "/cofh/thermalexpansion/gui/factory/water_gen.png";
	
	private final TileWaterGen tile;
	
	public GuiWaterGen(aak inventory, TileWaterGen tileFactory) {
		super(new ContainerWaterGen(inventory, tileFactory));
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
		    // With scaled 4, the bar takes 5 rows starting at source row 11 and lands at l + 60,
		    // so its bottom edge stays fixed while it grows upward.
		    int scaled = tile.getIntensityScaled(16);
		    if (scaled > 0)
		    	b(k + 44, l + 49 + 15 - scaled, 176, 15 - scaled, 16, scaled + 1);
		    // The 58-row tank fills upward from l + 69. drawLiquid binds another texture, so
		    // TEXTURE must be bound again before the gauge frame is drawn over the liquid.
		    scaled = tile.getLiquidScaled(tile.WATER_ID, 58);
		    if (scaled > 0) {
			    this.drawLiquid(k + 152, l + 11 + 58 - scaled, tile.WATER_ID, 16, scaled);
			    textureId = p.p.b(TEXTURE);
			    p.p.b(textureId);
			    b(k + 152, l + 11, 200, 0, 16, 60);
		    }
		    // The strip grows to the right: scaled 12 of 24 covers 12 columns of liquid, and the
		    // overlay is cut from source x 216 at that same width.
		    scaled = tile.getProgressScaled(24);
		    if(scaled > 0) {
			    this.drawLiquid(k + 112, l + 49, tile.WATER_ID, scaled, 16);
			    textureId = p.p.b(TEXTURE);
			    p.p.b(textureId);
		    	b(k + 112, l+ 49, 216, 0, scaled, 16);
		    }
	}
	
	@Override
	protected void d() {
	    this.u.b(this.tile.c(), 36, 6, 4210752);
	    this.u.b("Inventory", 8, this.c - 96 + 2, 4210752);
	}
	
	/**
	 * pb.m is tried first, but only when the id is inside its range; failing that, yr.e is indexed
	 * directly, so liquidId must also be a valid index there. When neither holds an entry, nothing
	 * is drawn.
	 */
	protected void drawLiquid(int drawX, int drawY, int liquidId, int width, int height) {
		Object liquid = null;
		int liquidImgIndex = 0;
		if (liquidId < pb.m.length && pb.m[liquidId] != null) {
			liquid = pb.m[liquidId];
			liquidImgIndex = pb.m[liquidId].bN;
	    } else if (yr.e[liquidId] != null) {
	        liquid = yr.e[liquidId];
	        liquidImgIndex = yr.e[liquidId].b(0);
	    }
	    if (liquid == null) {
	        return;
	    }
	    if (liquid instanceof ITextureProvider) {
	        MinecraftForgeClient.bindTexture(((ITextureProvider)liquid).getTextureFile());
	    } else {
	        MinecraftForgeClient.bindTexture("/terrain.png");
	    }
	    int imgLine = liquidImgIndex / 16;
	    int imgColumn = liquidImgIndex - imgLine * 16;
	    int x = 0;int y = 0;
	    int drawHeight = 0;int drawWidth = 0;
	    // Covers the area in 16 by 16 tiles and clips the last column and row: a width of 24 gives
	    // pieces 16 and 8 wide.
	    for (x = 0; x < width; x += 16) {
	      for (y = 0; y < height; y += 16) {
	        drawWidth = Math.min(width - x, 16);
	        drawHeight = Math.min(height - y, 16);
	        b(drawX + x, drawY + y, imgColumn * 16, imgLine * 16, drawWidth, drawHeight);
	      }
	    }
	}
}
