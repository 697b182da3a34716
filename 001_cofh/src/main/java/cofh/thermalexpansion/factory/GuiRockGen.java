/*
 * Draws a TileRockGen's lava and water levels, a two-sided progress strip and a three-slot
 * selector, and turns clicks on the selector into tile.setCurrentSelection calls. The
 * a(float,int,int) pass fills each tank through drawLiquid and rebinds TEXTURE after each one. It
 * then calls drawCurrentSelection followed by drawLastSelection, and ends with common.png. The
 * selection values live in the tile and are only read while drawing.
 */
package cofh.thermalexpansion.factory;

import forge.ITextureProvider;
import forge.MinecraftForgeClient;

import org.lwjgl.opengl.GL11;

import unnamed.aak;
import unnamed.gb;
import unnamed.pb;
import unnamed.yr;

public class GuiRockGen extends gb {
    private static final String TEXTURE = "/cofh/thermalexpansion/gui/factory/rock_gen.png";

    private final TileRockGen tile;

    public GuiRockGen(aak inventory, TileRockGen tileFactory) {
        super(new ContainerRockGen(inventory, tileFactory));
        tile = tileFactory;
    }

    protected void drawCurrentSelection() {
        int k = (this.q - this.b) / 2;
        int l = (this.r - this.c) / 2;

        // Column 220 marks a slot only when the tile can process and the requested selection
        // equals lastSelection; otherwise column 200 is used. The slot x offsets are 48, 78 and
        // 108, and values outside 0 to 2 make no call.
        if (tile.canProcess() && tile.currentSelection == tile.lastSelection) {
            switch (tile.currentSelection) {
            case 0:
                b(k + 48, l + 18, 220, 60, 20, 20);
                break;
            case 1:
                b(k + 78, l + 18, 220, 60, 20, 20);
                break;
            case 2:
                b(k + 108, l + 18, 220, 60, 20, 20);
                break;
            }
        } else {
            switch (tile.currentSelection) {
            case 0:
                b(k + 48, l + 18, 200, 60, 20, 20);
                break;
            case 1:
                b(k + 78, l + 18, 200, 60, 20, 20);
                break;
            case 2:
                b(k + 108, l + 18, 200, 60, 20, 20);
                break;
            }
        }
    }

    protected void a(float partialTicks, int x, int y) {
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);

        int texture = p.p.b(TEXTURE);
        p.p.b(texture);
        int k = (this.q - this.b) / 2;
        int l = (this.r - this.c) / 2;
        this.b(k, l, 0, 0, this.b, this.c);
        int scaled = 0;

        // Both tanks use the 58 scale and the bottom edge at l+69, but lava sits at k+8 and water
        // at k+152.
        scaled = tile.getLiquidScaled(TileRockGen.LAVA_ID, 58);
        if (scaled > 0) {
            drawLiquid(k + 8, l + 11 + 58 - scaled, TileRockGen.LAVA_ID, 16, scaled);
            texture = p.p.b(TEXTURE);
            p.p.b(texture);
            b(k + 8, l + 11, 200, 0, 16, 60);
        }
        scaled = tile.getLiquidScaled(TileRockGen.WATER_ID, 58);
        if (scaled > 0) {
            drawLiquid(k + 152, l + 11 + 58 - scaled, TileRockGen.WATER_ID, 16, scaled);
            texture = p.p.b(TEXTURE);
            p.p.b(texture);
            b(k + 152, l + 11, 200, 0, 16, 60);
        }
        scaled = tile.getProgressScaled(24);
        if (scaled > 0) {
            // Both drawLiquid calls run before TEXTURE is rebound. Lava grows rightward from k+40.
            // Water is right-anchored at k+136; for example, scaled 8 starts at k+128 with source
            // column 232.
            drawLiquid(k + 40, l + 49, TileRockGen.LAVA_ID, scaled, 16);
            drawLiquid(k + 112 + 24 - scaled, l + 49, TileRockGen.WATER_ID, scaled, 16);
            texture = p.p.b(TEXTURE);
            p.p.b(texture);
            b(k + 40, l + 49, 216, 0, scaled, 16);
            b(k + 112 + 24 - scaled, l + 49, 240 - scaled, 16, scaled, 16);
        }
        drawCurrentSelection();
        drawLastSelection();

        texture = p.p.b("/cofh/thermalexpansion/gui/common.png");
        p.p.b(texture);

        if (tile.hasSide(1)) {
            b(k + 74, l + 43, 21, 58, 28, 28);
            b(k + 76, l + 45, 0, 141, 24, 24);
        }
    }

    @Override
    protected void d() {
        u.b(tile.c(), 44, 6, 4210752);
        u.b("Inventory", 8, c - 96 + 2, 4210752);
    }

    protected void drawLastSelection() {
        int k = (this.q - this.b) / 2;
        int l = (this.r - this.c) / 2;

        // Row 80 marks lastSelection, the value drawCurrentSelection compares against.
        switch (tile.lastSelection) {
        case 0:
            b(k + 48, l + 18, 200, 80, 20, 20);
            break;
        case 1:
            b(k + 78, l + 18, 200, 80, 20, 20);
            break;
        case 2:
            b(k + 108, l + 18, 200, 80, 20, 20);
            break;
        }
    }

    protected void drawLiquid(int posX, int posY, int liquidId, int width, int height) {
        Object liquid = null;
        int liquidImgIndex = 0;
        // Ids past the end of pb.m, or with no entry there, are looked up in yr.e. If no object is
        // found the method returns, and the caller's frame call still follows.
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
            // Rows are nested inside columns. A 24x16 strip is drawn as a 16-wide piece and an
            // 8-wide piece.
            for (y = 0; y < height; y += 16) {
                drawWidth = Math.min(width - x, 16);
                drawHeight = Math.min(height - y, 16);
                b(posX + x, posY + y, imgColumn * 16, imgLine * 16, drawWidth, drawHeight);
            }
        }
    }

    @Override
    protected void a(int mouseX, int mouseY, int mouseButton) {
        int k = (this.q - this.b) / 2;
        int l = (this.r - this.c) / 2;

        int y = mouseY - l;
        int x = mouseX - k;
        // The boxes [49,67), [79,97) and [109,127) in the row [19,37) sit one pixel inside the
        // 20-wide slots. Clicks in the row but between boxes are dropped, and only clicks outside
        // the row reach super.a.
        if (y >= 19 && y < 37) {
            if (x >= 49 && x < 67) {
                tile.setCurrentSelection(0);
            } else if (x >= 79 && x < 97) {
                tile.setCurrentSelection(1);
            } else if (x >= 109 && x < 127) {
                tile.setCurrentSelection(2);
            }
        } else {
            super.a(mouseX, mouseY, mouseButton);
        }
    }
}
