/*
 * Each check goes through the game's own tables: the config text, ModLoader.namesById and
 * kw.nameToClass.
 */
package cofh.thermalexpansion;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

import unnamed.Block;
import unnamed.Item;
import unnamed.ModLoader;
import unnamed.kw;

import static unnamed.ThermalExpansionCore.*;
import static unnamed.ThermalExpansionEnergy.*;
import static unnamed.ThermalExpansionFactory.*;

/** The three mods load and write their ids, names and tile entities. */
class StartTest {

	@Test
	void loadsWritesTheConfigAndRegistersNames() throws Exception {
		Game.start();
		String cfg = Files.readString(new File(Game.dir, "config/ThermalExpansion.cfg").toPath());
		// Pairs of a config key and the field it sets, walked two at a time.
		Object[] keys = { "mineralItem", mineralItem, "pulverizedItem", pulverizedOreItem, "alloyItem", alloyItem,
				"componentItem", componentItem, "reconfigToolItem", reconfigToolItem, "energyBlocks", energyBlock,
				"energyIC2Blocks", energyIC2Block, "factoryBlocks", factoryBlock, "rockwoolBlock", rockwoolBlock };
		for (int i = 0; i < keys.length; i += 2) {
			// Items are written without the 256 offset, so an item with shiftedIndex 27256 must
			// appear as 27000; blocks appear as their blockID.
			int id = keys[i + 1] instanceof Item ? id(keys[i + 1]) - 256 : id(keys[i + 1]);
			// The trailing newline keeps the expected id from matching the start of a longer
			// written one, such as 170 inside 1700.
			assertTrue(cfg.contains(keys[i] + ".id=" + id + "\n"), (String) keys[i]);
		}
		assertEquals("Sawdust", name(mineralItem, 5));
		assertEquals("Pulverized Gold Ore", name(pulverizedOreItem, 1));
		assertEquals("Bronze Dust", name(alloyItem, 9));
		assertNotNull(name(componentItem, 1));
		assertEquals("Crescent Hammer", name(reconfigToolItem, 0));
		assertEquals("Energy Storage Mk III", name(energyBlock, 2));
		assertEquals("Power Inverter (HV)", name(energyIC2Block, 3));
		assertEquals("Aqueous Accumulator", name(factoryBlock, 7));
		assertEquals("Machine Chassis", name(factoryBlock, 16));
		assertEquals("Black Rockwool", name(rockwoolBlock, 15));
		int tiles = 0;
		for (java.util.Map.Entry<String, Class<?>> tile : kw.nameToClass.entrySet()) {
			// Only tiles in cofh packages that are registered under their simple class name count.
			if (tile.getValue().getName().startsWith("cofh.") && tile.getKey().equals(tile.getValue().getSimpleName())) {
				tiles++;
			}
		}
		assertEquals(16, tiles); // four cells, the rectifier, three inverters, eight machines
	}

	private static int id(Object itemOrBlock) {
		return itemOrBlock instanceof Item ? ((Item) itemOrBlock).shiftedIndex : ((Block) itemOrBlock).blockID;
	}

	private static String name(Object itemOrBlock, int damage) {
		// Looks up the id first, then the damage within it.
		return ModLoader.namesById.get(id(itemOrBlock)).get(damage);
	}
}
