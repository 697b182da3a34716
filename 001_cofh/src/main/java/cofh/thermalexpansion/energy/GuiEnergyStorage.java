/*
 * Screen for a TileEnergyStorage built on ContainerEnergyStorage: it draws the background texture
 * centred, overlays an energy bar whose height comes from the tile, and writes the tile's title
 * and an Inventory label.
 */
package cofh.thermalexpansion.energy;

import org.lwjgl.opengl.GL11;

import unnamed.aak;
import unnamed.gb;

public class GuiEnergyStorage extends gb {

	private static final String TEXTURE = "/cofh/thermalexpansion/gui/energy/energy_storage.png";
	private final TileEnergyStorage tile;

	public GuiEnergyStorage(aak inventory, TileEnergyStorage tileEnergy) {

		super(new ContainerEnergyStorage(inventory, tileEnergy));
		tile = tileEnergy;
	}

	protected void a(float partialTicks, int mouseX, int mouseY) {

		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		int texture = p.p.b(TEXTURE);
		p.p.b(texture);
		int guiLeft = (q - b) / 2;
		int guiTop = (r - c) / 2;
		b(guiLeft, guiTop, 0, 0, b, c);
		// The bar is scaled to 54 and anchored at its bottom edge, guiTop + 70; e.g. a value of 20
		// draws from guiTop + 50 using texture rows 34 to 53 at column 176.
		int energyScaled = tile.getEnergyScaled(54);
		if (energyScaled > 0) {
			b(guiLeft + 80, guiTop + 16 + 54 - energyScaled, 176, 54 - energyScaled, 16, energyScaled);
		}
	}

	protected void d() {

		// The title's x moves 2 pixels left per storageLevel.
		u.b(tile.c(), 38 - 2 * tile.storageLevel, 6, 0x404040);
		u.b("Inventory", 8, c - 96 + 2, 0x404040);
	}
}
