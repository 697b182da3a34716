/*
 * Draws a TileSawmill's intensity, progress and energy bars from the tile's scaled getters, then
 * chooses groups of common.png calls from the hasSide results. The layout matches the
 * pulverizer's, except the first text line sits at x 68.
 */
package cofh.thermalexpansion.factory;

import org.lwjgl.opengl.GL11;

import unnamed.aak;
import unnamed.gb;

public class GuiSawmill extends gb {
    private static final String TEXTURE = "/cofh/thermalexpansion/gui/factory/sawmill.png";

    private final TileSawmill tile;

    public GuiSawmill(aak inventory, TileSawmill tileFactory) {
        super(new ContainerSawmill(inventory, tileFactory));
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
        if (scaled > 0 && tile.canProcess()) {
            // This shows only while canProcess() is true. Height scaled+1 and y l+59-scaled keep
            // the bottom at l+60.
            b(k + 56, l + 44 + 15 - scaled, 176, 15 - scaled, 16, scaled + 1);
        }
        scaled = tile.getProgressScaled(24);
        if (scaled > 0) {
            b(k + 79, l + 34, 176, 16, scaled, 16);
        }
        scaled = tile.getEnergyScaled(42);
        if (scaled > 0) {
            b(k + 8, l + 8 + 42 - scaled, 176, 74 - scaled, 16, scaled);
        }
        texture = p.p.b("/cofh/thermalexpansion/gui/common.png");
        p.p.b(texture);

        if (tile.hasSide(1)) {
            b(k + 54, l + 24, 0, 0, 20, 20);
            b(k + 56, l + 26, 0, 116, 16, 16);
        }
        if (tile.hasSide(4)) {
            b(k + 110, l + 20, 2, 87, 46, 28);
            b(k + 114, l + 51, 0, 58, 20, 20);
            b(k + 112, l + 22, 0, 141, 42, 24);
            b(k + 116, l + 53, 0, 141, 16, 16);
        }
        // Both side checks require hasSide(4) to be false, because the hasSide(4) group already
        // covers k+114,l+51 and k+110,l+20.
        if (!tile.hasSide(4) && tile.hasSide(2)) {
            b(k + 114, l + 51, 50, 0, 20, 20);
            b(k + 116, l + 53, 50, 116, 16, 16);
        }
        if (!tile.hasSide(4) && tile.hasSide(3)) {
            b(k + 110, l + 20, 101, 29, 46, 28);
            b(k + 112, l + 22, 100, 116, 42, 24);
        }
    }

    @Override
    protected void d() {
        // tile.c() goes at x 68, y 6. The second line's y is c-94, so it follows c.
        u.b(tile.c(), 68, 6, 4210752);
        u.b("Inventory", 8, c - 96 + 2, 4210752);
    }
}
