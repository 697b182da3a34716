/*
 * load() creates the electric engine, the petrochemical generator and a plain oil materializer
 * block under ids 180 to 182, plus the MJ reader item. It registers each block with its item class
 * and names every block kind and the item. It registers both tile entities under their class names
 * and installs one renderer for the generator, placed and in the inventory. The in-game hook then
 * drives the MJ reader every tick.
 */
package unnamed;

import DorbeRo.BlockElectricEngine;
import DorbeRo.BlockPetrochemicalGenerator;
import DorbeRo.ItemCrossoverGenerator;
import DorbeRo.ItemElectricEngine;
import DorbeRo.ItemMJReader;
import DorbeRo.ItemOilMaterializer;
import DorbeRo.RenderCrossoverGenerator;
import DorbeRo.TileEntityElectricEngine;
import DorbeRo.TileEntityPetrochemicalGenerator;

import buildcraft.core.RenderEntityBlock;

import net.minecraft.client.Minecraft;

public class mod_DorbeRo extends BaseMod {

	public static pb electricEngine;
	public static pb petrochemicalGenerator;
	public static pb oilMaterializer;
	public static Item mjReader;

	@Override
	public String getVersion() {

		return "1.0";
	}

	@Override
	public void load() {

		electricEngine = new BlockElectricEngine(180);
		petrochemicalGenerator = new BlockPetrochemicalGenerator(181);
		oilMaterializer = new pb(182, acn.f);
		ModLoader.registerBlock(electricEngine, ItemElectricEngine.class);
		ModLoader.registerBlock(petrochemicalGenerator, ItemCrossoverGenerator.class);
		ModLoader.registerBlock(oilMaterializer, ItemOilMaterializer.class);
		// The tests find this item at index 29256, 256 above the constructor argument.
		mjReader = new ItemMJReader(29000).setItemName("mjReader");

		// One name per metadata, matching the kinds 0 to 3 that TileEntityElectricEngine builds.
		ModLoader.addName(new ItemStack(electricEngine, 1, 0), "Small Electric Engine");
		ModLoader.addName(new ItemStack(electricEngine, 1, 1), "Medium Electric Engine");
		ModLoader.addName(new ItemStack(electricEngine, 1, 2), "Large Electric Engine");
		ModLoader.addName(new ItemStack(electricEngine, 1, 3), "Industrial Electric Engine");
		ModLoader.addName(new ItemStack(petrochemicalGenerator), "Petrochemical Generator");
		ModLoader.addName(new ItemStack(oilMaterializer), "Oil Materializer");
		ModLoader.addName(mjReader, "MJ Reader");

		RenderCrossoverGenerator render = new RenderCrossoverGenerator();
		ModLoader.registerTileEntity(TileEntityElectricEngine.class, "TileEntityElectricEngine");
		ModLoader.registerTileEntity(TileEntityPetrochemicalGenerator.class, "TileEntityPetrochemicalGenerator", render);
		// The same renderer instance draws the generator in the inventory; the test fetches it
		// under 181.
		RenderEntityBlock.inventoryRenderers.put(petrochemicalGenerator.bO, render);

		// Without this hook, onTickInGame is never called.
		ModLoader.setInGameHook(this, true, false);
	}

	@Override
	public boolean onTickInGame(float f, Minecraft game) {

		// The MJ meter adds up the power through the measured pipe once per tick.
		ItemMJReader.onTick();
		// Returning true keeps the hook registered for later ticks.
		return true;
	}
}
