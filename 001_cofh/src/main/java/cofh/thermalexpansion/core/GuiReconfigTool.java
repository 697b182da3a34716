/*
 * Shows a tile's six faces as a cross of 16-pixel icons around its front and lets the player step
 * each face's setting with the mouse. The background panel is drawn first, then drawBlockSides
 * draws the top, left, front, right, bottom and back faces. The left, right and back faces come
 * from Utils tables indexed by tile.facing, so the layout follows the tile's orientation. The
 * click handler hit-tests the same offsets. It sends incrSide or decrSide to the tile, or
 * rotateClockwise or rotateCounterClockwise for the two squares on the bottom row, and plays a
 * click only when the tile returns true.
 */
package cofh.thermalexpansion.core;

import org.lwjgl.opengl.GL11;

import unnamed.aak;
import unnamed.gb;

public class GuiReconfigTool extends gb
{
    public final TileReconfigRoot tile;
    private static String TEXTURE = TE_DefaultProps.TEX_DIR + "block_config.png";

    private static String TEX_BLOCK = TE_DefaultProps.BLOCK_TEXTURES;

    public GuiReconfigTool(aak inventory, TileReconfigRoot tileRoot)
    {
        super(new ContainerReconfigTool(inventory, tileRoot));
        this.tile = tileRoot;
        // These 96 and 128 set the panel size. Each guiLeft and guiTop below subtracts them from q
        // and r and halves the result, and the background blit draws exactly that area.
        b = 96;
        c = 128;
    }

    /**
     * Texture indices address a grid of 16-pixel cells, 16 cells per row. For example, index 37
     * gives column 37 % 16 = 5 (u 80) and row 37 / 16 = 2 (v 32).
     */
    protected void drawBlockSides()
    {
        int textureId = p.p.b(TEX_BLOCK);
        int guiLeft = (q - b) / 2;
        int guiTop = (r - c) / 2;
        int texIndex = 0;

        // Binds the block sheet so the six blits below sample face textures, not the panel texture
        // bound by the caller.
        p.p.b(textureId);

        // top
        texIndex = tile.getBlockTexture(1);
        this.b(guiLeft + 40, guiTop + 20, (texIndex % 16) * 16, (texIndex / 16) * 16, 16, 16);

        // left
        texIndex = tile.getBlockTexture(Utils.SIDE_LEFT[tile.facing]);
        this.b(guiLeft + 20, guiTop + 40, (texIndex % 16) * 16, (texIndex / 16) * 16, 16, 16);

        // front
        texIndex = tile.getBlockTexture(tile.facing);
        this.b(guiLeft + 40, guiTop + 40, (texIndex % 16) * 16, (texIndex / 16) * 16, 16, 16);

        // right
        texIndex = tile.getBlockTexture(Utils.SIDE_RIGHT[tile.facing]);
        this.b(guiLeft + 60, guiTop + 40, (texIndex % 16) * 16, (texIndex / 16) * 16, 16, 16);

        // bottom
        texIndex = tile.getBlockTexture(0);
        this.b(guiLeft + 40, guiTop + 60, (texIndex % 16) * 16, (texIndex / 16) * 16, 16, 16);

        // back
        texIndex = tile.getBlockTexture(Utils.SIDE_OPPOSITE[tile.facing]);
        this.b(guiLeft + 40, guiTop + 80, (texIndex % 16) * 16, (texIndex / 16) * 16, 16, 16);
    }

    protected void a(float partialTicks, int x, int y)
    {
        // Resets the tint to opaque white so the textures draw with their own colors.
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);

        int textureId = p.p.b(TEXTURE);
        p.p.b(textureId);
        int guiLeft = (q - b) / 2;
        int guiTop = (r - c) / 2;
        this.b(guiLeft, guiTop, 0, 0, b, c);

        // Drawn after the background so the face icons appear on top of it.
        drawBlockSides();

    }

    protected void d()
    {
        u.b("Configuration", 16, 6, 0x404040);
    }

    @Override
    protected void a(int mouseX, int mouseY, int mouseButton)
    {
        int guiLeft = (q - b) / 2;
        int guiTop = (r - c) / 2;
        // Converts the click to panel-relative coordinates. The ranges use strict comparisons, so
        // the top icon at 40..56 accepts x only from 41 to 55; a click at guiLeft + 45, guiTop +
        // 25 lands on it.
        int y = mouseY - guiTop;
        int x = mouseX - guiLeft;

        if (x > 40 && x < 16 + 40 && y > 20 && y < 16 + 20)
        {
            // Button 0 steps the setting up and button 1 steps it down; the up step plays the
            // higher pitch, 0.8 against 0.6.
            if (mouseButton == 0)
            {
                if (tile.incrSide(1))
                    p.C.a("random.click", 1.0F, 0.8F);
            } else if (mouseButton == 1)
            {
                if (tile.decrSide(1))
                    p.C.a("random.click", 1.0F, 0.6F);
            }
        } else if (x > 20 && x < 16 + 20 && y > 40 && y < 16 + 40)
        {
            if (mouseButton == 0)
            {
                if (tile.incrSide(Utils.SIDE_LEFT[tile.facing]))
                    p.C.a("random.click", 1.0F, 0.8F);
            } else if (mouseButton == 1)
            {
                if (tile.decrSide(Utils.SIDE_LEFT[tile.facing]))
                    p.C.a("random.click", 1.0F, 0.6F);
            }
        } else if (x > 40 && x < 16 + 40 && y > 40 && y < 16 + 40)
        {
            if (mouseButton == 0)
            {
                if (tile.incrSide(tile.facing))
                    p.C.a("random.click", 1.0F, 0.8F);
            } else if (mouseButton == 1)
            {
                if (tile.decrSide(tile.facing))
                    p.C.a("random.click", 1.0F, 0.6F);
            }
        } else if (x > 60 && x < 16 + 60 && y > 40 && y < 16 + 40)
        {
            if (mouseButton == 0)
            {
                if (tile.incrSide(Utils.SIDE_RIGHT[tile.facing]))
                    p.C.a("random.click", 1.0F, 0.8F);
            } else if (mouseButton == 1)
            {
                if (tile.decrSide(Utils.SIDE_RIGHT[tile.facing]))
                    p.C.a("random.click", 1.0F, 0.6F);
            }
        } else if (x > 40 && x < 16 + 40 && y > 60 && y < 16 + 60)
        {
            if (mouseButton == 0)
            {
                if (tile.incrSide(0))
                    p.C.a("random.click", 1.0F, 0.8F);
            } else if (mouseButton == 1)
            {
                if (tile.decrSide(0))
                    p.C.a("random.click", 1.0F, 0.6F);
            }
        } else if (x > 40 && x < 16 + 40 && y > 80 && y < 16 + 80)
        {
            if (mouseButton == 0)
            {
                if (tile.incrSide(Utils.SIDE_OPPOSITE[tile.facing]))
                    p.C.a("random.click", 1.0F, 0.8F);
            } else if (mouseButton == 1)
            {
                if (tile.decrSide(Utils.SIDE_OPPOSITE[tile.facing]))
                    p.C.a("random.click", 1.0F, 0.6F);
            }
        } else if (x > 6 && x < 16 + 6 && y > 80 && y < 16 + 80)
        {
            // Either mouse button on this square rotates the tile.
            if (tile.rotateClockwise())
            {
                p.C.a("random.click", 1.0F, 0.8F);
            }
        } else if (x > 74 && x < 16 + 74 && y > 80 && y < 16 + 80)
        {
            if (tile.rotateCounterClockwise())
                p.C.a("random.click", 1.0F, 0.6F);
        } else
        {
            // Clicks outside every square go to the superclass handler.
            super.a(mouseX, mouseY, mouseButton);
        }
    }
}
