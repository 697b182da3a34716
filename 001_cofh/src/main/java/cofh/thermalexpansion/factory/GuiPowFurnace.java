/*
 * Draws a TilePowFurnace's state as three bars read from the tile: intensity on a 16 scale,
 * progress on 24 and energy on 42, each skipped at zero. It then makes two hasSide checks on
 * common.png. The superclass gets a ContainerPowFurnace built from the same tile.
 */
package cofh.thermalexpansion.factory;

import org.lwjgl.opengl.GL11;

import unnamed.aak;
import unnamed.gb;

public class GuiPowFurnace extends gb {
    private static final String TEXTURE = "/cofh/thermalexpansion/gui/factory/furnace_powered.png";

    private final TilePowFurnace tile;

    public GuiPowFurnace(aak inventory, TilePowFurnace tileFactory) {
        super(new ContainerPowFurnace(inventory, tileFactory));
        tile = tileFactory;
    }

    @Override
    protected void a(float partialTicks, int x, int y) {
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);

        int texture = p.p.b(TEXTURE);
        p.p.b(texture);
        int k = (this.q - this.b) / 2;
        int l = (this.r - this.c) / 2;
        this.b(k, l, 0, 0, this.b, this.c);
        int scaled = 0;

        scaled = tile.getIntensityScaled(16);
        // The bottom stays at l+60: scaled 4 gives y l+55, height 5 and source row 11. It is drawn
        // only while canProcess() holds.
        if (scaled > 0 && tile.canProcess()) {
            b(k + 56, l + 44 + 15 - scaled, 176, 15 - scaled, 16, scaled + 1);
        }
        scaled = tile.getProgressScaled(24);
        if (scaled > 0) {
            // Left-anchored at k+79 with width equal to scaled, for example 12 of 24.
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
        if (tile.hasSide(2)) {
            b(k + 110, l + 29, 21, 58, 28, 28);
            b(k + 112, l + 31, 0, 141, 24, 24);
        }
    }

    @Override
    protected void d() {
        u.b(tile.c(), 44, 6, 4210752);
        u.b("Inventory", 8, c - 96 + 2, 4210752);
    }
}
