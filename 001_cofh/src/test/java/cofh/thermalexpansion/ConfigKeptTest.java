/*
 * Writes a config with two ids before the game starts, then checks that the mods read them and
 * that the saved file still holds them.
 */
package cofh.thermalexpansion;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.Test;

import unnamed.ThermalExpansionCore;
import unnamed.ThermalExpansionFactory;

/** Ids a user set in the config before the start are kept (and written back). */
class ConfigKeptTest {

	@Test
	void keepsTheUsersIds() throws Exception {
		File dir = Files.createTempDirectory("game").toFile();
		File cfg = new File(dir, "config/ThermalExpansion.cfg");
		cfg.getParentFile().mkdirs();
		Files.writeString(cfg.toPath(), "block {\n   factoryBlocks.id=170\n}\nitem {\n   mineralItem.id=27000\n}\n");
		Minecraft.start(dir);
		assertEquals(170, ThermalExpansionFactory.factoryBlock.blockID);
		// The config gives item ids without the 256 offset: 27000 + 256 = 27256.
		assertEquals(27256, ThermalExpansionCore.mineralItem.shiftedIndex);
		String saved = Files.readString(cfg.toPath());
		// The rockwool key was absent from the input, so finding it shows that missing ids are
		// added.
		assertTrue(saved.contains("factoryBlocks.id=170") && saved.contains("mineralItem.id=27000") && saved.contains("rockwoolBlock.id="));
	}
}
