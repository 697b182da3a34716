package cofh.thermalexpansion;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;

import buildcraft.api.tools.IToolWrench;

import net.minecraft.client.Minecraft;

import unnamed.aan;
import unnamed.xd;
import unnamed.yr;
import unnamed.yw;

/**
 * Starts the mods once per test JVM the way the game does (the stand-in loader, a fresh game
 * directory), and makes a fresh world and player for a test.
 */
public final class Game {

	/** Another mod's wrench. */
	public static class Wrench extends yr implements IToolWrench {
		public Wrench() {
			super(3000);
		}

		public boolean canWrench(yw player, int x, int y, int z) {
			return true;
		}

		public void wrenchUsed(yw player, int x, int y, int z) {
		}
	}

	public static File dir;

	public static Minecraft start() {

		if (Minecraft.instance == null) {
			try {
				dir = Files.createTempDirectory("game").toFile();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
		return Minecraft.start(dir);
	}

	/** A new server world, made the current world of the game. */
	public static xd world() {

		xd world = new xd();
		start().f = world;
		return world;
	}

	public static yw player(xd world, double x, double y, double z) {

		yw player = new yw(world);
		player.o = x;
		player.p = y;
		player.q = z;
		return player;
	}

	/** The same item, damage and size. */
	public static void assertStack(aan expected, aan actual) {

		assertNotNull(actual);
		assertEquals(expected.itemID + ":" + expected.getItemDamage() + "x" + expected.stackSize, actual.itemID + ":" + actual.getItemDamage() + "x" + actual.stackSize);
	}
}
