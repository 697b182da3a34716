/*
 * Draws the state of a TileLavaGen. The a(float,int,int) pass reads scaled intensity, energy, lava
 * level and progress from the tile, fills the lava areas through drawLiquid and rebinds TEXTURE
 * after each one. It then switches to common.png for the hasSide(1) case. There is no selector
 * row, so every click goes to the superclass.
 */
package cofh.thermalexpansion.factory;

import forge.ITextureProvider;
import forge.MinecraftForgeClient;

import org.lwjgl.opengl.GL11;

import unnamed.aak;
import unnamed.gb;
import unnamed.pb;
import unnamed.yr;

public class GuiLavaGen extends gb {
    private static final String TEXTURE = "/cofh/thermalexpansion/gui/factory/lava_gen.png";

    private final TileLavaGen tile;

    public GuiLavaGen(aak inventory, TileLavaGen tileFactory) {
        super(new ContainerLavaGen(inventory, tileFactory));
        tile = tileFactory;
    }

    protected void a(float partialTicks, int x, int y) {
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);

        int texture = p.p.b(TEXTURE);
        p.p.b(texture);
        int k = (this.q - this.b) / 2;
        int l = (this.r - this.c) / 2;
        this.b(k, l, 0, 0, this.b, this.c);
        int scaled = 0;

        scaled = tile.getIntensityScaled(16);
        // This shows only while canProcess() is true. The top at l+64-scaled with height scaled+1
        // keeps the bottom at l+65; for example, scaled 6 starts at l+58 with height 7 and source
        // row 9.
        if (scaled > 0 && tile.canProcess()) {
            b(k + 44, l + 49 + 15 - scaled, 176, 15 - scaled, 16, scaled + 1);
        }
        // On a 42 scale the bottom stays at l+50 and the source bottom at row 74. For example,
        // scaled 42 starts at l+8 with source row 32.
        scaled = tile.getEnergyScaled(42);
        if (scaled > 0) {
            b(k + 8, l + 8 + 42 - scaled, 176, 74 - scaled, 16, scaled);
        }
        scaled = tile.getLiquidScaled(TileLavaGen.LAVA_ID, 58);
        if (scaled > 0) {
            drawLiquid(k + 152, l + 11 + 58 - scaled, TileLavaGen.LAVA_ID, 16, scaled);
            texture = p.p.b(TEXTURE);
            p.p.b(texture);
            b(k + 152, l + 11, 200, 0, 16, 60);
        }
        scaled = tile.getProgressScaled(24);
        if (scaled > 0) {
            // Unlike the ice screen, this strip is left-anchored at k+112 and widens rightward,
            // with source column 216 fixed.
            drawLiquid(k + 112, l + 49, TileLavaGen.LAVA_ID, scaled, 16);
            texture = p.p.b(TEXTURE);
            p.p.b(texture);
            b(k + 112, l + 49, 216, 0, scaled, 16);
        }
        texture = p.p.b("/cofh/thermalexpansion/gui/common.png");
        p.p.b(texture);

        if (tile.hasSide(1)) {
            b(k + 74, l + 43, 21, 0, 28, 28);
            b(k + 76, l + 45, 0, 116, 24, 24);
        }
    }

    @Override
    protected void d() {
        u.b(tile.c(), 50, 6, 4210752);
        u.b("Inventory", 8, c - 96 + 2, 4210752);
    }

    protected void drawLiquid(int posX, int posY, int liquidId, int width, int height) {
        Object liquid = null;
        int liquidImgIndex = 0;
        if (liquidId < pb.m.length && pb.m[liquidId] != null) {
            liquid = pb.m[liquidId];
            liquidImgIndex = pb.m[liquidId].bN;
        } else if (yr.e[liquidId] != null) {
            liquid = yr.e[liquidId];
            liquidImgIndex = yr.e[liquidId].b(0);
        }
        if (liquid == null)
            return;

        if (liquid instanceof ITextureProvider) {
            MinecraftForgeClient.bindTexture(((ITextureProvider) liquid).getTextureFile());
        } else {
            MinecraftForgeClient.bindTexture("/terrain.png");
        }
        int imgLine = liquidImgIndex / 16;
        int imgColumn = liquidImgIndex - imgLine * 16;

        int x = 0;
        int y = 0;
        int drawHeight = 0;
        int drawWidth = 0;

        // Tile the liquid's 16x16 icon over the requested area
        for (x = 0; x < width; x += 16) {
            for (y = 0; y < height; y += 16) {
                drawWidth = Math.min(width - x, 16);
                drawHeight = Math.min(height - y, 16);
                b(posX + x, posY + y, imgColumn * 16, imgLine * 16, drawWidth, drawHeight);
            }
        }
    }

    @Override
    protected void a(int mouseX, int mouseY, int mouseButton) {
        // Passes every click on unchanged.
        super.a(mouseX, mouseY, mouseButton);
    }
}
