/*
 * Shared constants: GUI texture paths, and the metadata IDs 0 to 7 that
 * BlockFactory.getBlockEntity maps to machine tiles, with NUM_FACTORY as the count its creative
 * list loops over.
 */
package cofh.thermalexpansion.factory;

public class FactoryProps {

	public static final String TEX_DIR = "/cofh/thermalexpansion/gui/factory/";
	public static final String TEX_COMMON = "/cofh/thermalexpansion/gui/common.png";

	/* TILE TYPES */
	public static final int NUM_FACTORY = 8;

	public static final int FURNACE = 0;
	public static final int PULVERIZER = 1;
	public static final int SAWMILL = 2;
	public static final int SMELTER = 3;
	public static final int ICE_GEN = 4;
	public static final int LAVA_GEN = 5;
	public static final int ROCK_GEN = 6;
	public static final int WATER_GEN = 7;

}
