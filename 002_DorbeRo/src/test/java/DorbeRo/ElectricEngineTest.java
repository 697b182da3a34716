/*
 * Runs each of the four electric-engine tiers in a fresh world. A Source tile beside the engine
 * supplies EU, and a Receptor on the delivering side collects MJ. Tests set engine fields
 * directly, some through reflection on the tier's own class, and advance the shared game. They
 * check how EU is burnt, how stage changes and coolant behave, that an oversized packet destroys
 * the engine, that GUI values reach a client tile, and that NBT keeps the state.
 */
package DorbeRo;

import static org.junit.jupiter.api.Assertions.*;

import buildcraft.api.IPowerReceptor;
import buildcraft.api.Orientations;
import buildcraft.api.PowerProvider;

import ic2.api.Direction;
import ic2.api.EnergyNet;
import ic2.api.IEnergySource;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.Test;

import unnamed.Block;
import unnamed.Item;
import unnamed.ItemStack;
import unnamed.NBTTagCompound;
import unnamed.TileEntity;
import unnamed.WorldClient;
import unnamed.kw;
import unnamed.mod_DorbeRo;
import unnamed.wm;
import unnamed.xd;
import unnamed.yr;

/** The four electric engines, fed EU through the electric net, placed at (0, 64, 0). */
class ElectricEngineTest {

	static final Minecraft game = Game.start();
	static final int WATER = Block.waterStill.blockID;

	/** Emits a packet to its neighbours every tick. */
	static class Source extends TileEntity implements IEnergySource {
		/**
		 * EU emitted on every tick, also reported as the maximum output; 0 until a test raises it.
		 */
		int packet;

		public void updateEntity() {
			// Reaches every neighbour, since emitsEnergyTo accepts any receiver.
			EnergyNet.getForWorld(i).emitEnergyFrom(this, packet);
		}

		public boolean emitsEnergyTo(kw receiver, Direction direction) {
			return true;
		}

		public int getMaxEnergyOutput() {
			return packet;
		}
	}

	static class Receptor extends TileEntity implements IPowerReceptor {
		/**
		 * A bare provider each test configures; setPowerProvider ignores replacements and
		 * powerRequest asks for nothing.
		 */
		PowerProvider p = new PowerProvider();

		public void setPowerProvider(PowerProvider provider) {
		}

		public PowerProvider getPowerProvider() {
			return p;
		}

		public void doWork() {
		}

		public int powerRequest() {
			return 0;
		}
	}

	/** A player places the engine of the given damage on top of (0, 63, 0); a source sits east of it. */
	static TileEntityElectricEngine place(xd world, int meta, int packet) {
		// meta picks the tier, the same number createEngine reads.
		yr.e[mod_DorbeRo.electricEngine.blockID].a(new ItemStack(mod_DorbeRo.electricEngine, 1, meta), Game.player(world, 0.5, 66, -2), world, 0, 63, 0, 1);
		Source source = new Source();
		source.packet = packet;
		// Tests later change the packet through the tile fetched at 1, 64, 0.
		world.setBlockTileEntity(1, 64, 0, source);
		return (TileEntityElectricEngine) world.b(0, 64, 0);
	}

	static int get(Object engine, String field) throws Exception {
		// getDeclaredField finds only fields declared on the tier class itself, not those
		// inherited from ElectricEngine; a missing one throws NoSuchFieldException, which is why
		// heat is never read from the small engine.
		return engine.getClass().getDeclaredField(field).getInt(engine);
	}

	@Test
	void eachTierBurnsEuIntoMjForTheReceptorItFacesWhilePowered() throws Exception {
		Class<?>[] kinds = { SmallElectricEngine.class, MediumElectricEngine.class, LargeElectricEngine.class, IndustrialElectricEngine.class };
		for (int meta = 0; meta < 4; meta++) {
			xd world = Game.world();
			TileEntityElectricEngine tile = place(world, meta, 0);
			ElectricEngine engine = tile.engine;
			assertSame(kinds[meta], engine.getClass());
			((Source) world.b(1, 64, 0)).packet = engine.ICmaxInput;
			// The packet was just set to ICmaxInput, the largest that does not blow the engine up;
			// the receptor goes above the engine, on side 1.
			Receptor receptor = new Receptor();
			receptor.p.configure(0, 1, 100000, 1, 1000000);
			world.setBlockTileEntity(0, 65, 0, receptor);
			world.setPowered(0, 64, 0, true);
			game.runTicks(40);
			assertTrue(receptor.p.energyStored > 0, "MJ delivered, tier " + meta);
			// 40 × ICmaxInput is what 40 ticks of full input would add.
			assertTrue(engine.ICenergy < 40 * engine.ICmaxInput, "EU burnt, tier " + meta);
			if (meta > 0)
				assertTrue(get(engine, "heat") > 0, "heats up, tier " + meta);

			((Source) world.b(1, 64, 0)).packet = 0;
			world.setPowered(0, 64, 0, false);
			// One tick lets the cut-off take effect before the snapshot.
			game.runTicks(1);
			// Adding the receptor's store makes the total immune to transfers in the next ten
			// ticks; unpowered, neither EU is burnt nor MJ made.
			int eu = engine.ICenergy, mj = engine.energy + receptor.p.energyStored;
			game.runTicks(10);
			assertEquals(eu, engine.ICenergy);
			assertEquals(mj, engine.energy + receptor.p.energyStored);
		}
	}

	@Test
	void theSmallEngineInTheRedStagePaysTenEuPerStep() {
		xd world = Game.world();
		ElectricEngine engine = place(world, 0, 0).engine;
		// Packet 0 means ICenergy can only fall from 700 while the engine starts at 800 energy.
		engine.energy = 800;
		engine.ICenergy = 700;
		world.setPowered(0, 64, 0, true);
		// The first tick runs before the reading, so the ten measured ticks all run and cost
		// exactly 50 EU.
		game.runTicks(1);
		int eu = engine.ICenergy;
		game.runTicks(10);
		assertEquals(eu - 50, engine.ICenergy);
	}

	@Test
	void aStageThatRisesDuringABurnNeverTakesMoreEuThanTheEngineHolds() throws Exception {
		for (int meta = 0; meta < 4; meta++) {
			xd world = Game.world();
			ElectricEngine engine = place(world, meta, 0).engine;
			// One tick before the next stage: the small engine's by its energy, the others' by heat.
			if (meta == 0)
				engine.energy = 600;
			else
				engine.getClass().getDeclaredField("heat").setInt(engine, get(engine, "MAX_HEAT") / 4 - 1);
			// A 40 × efficiency budget runs out during the burn; ICenergy must still end at 0 or
			// above.
			engine.ICenergy = 40 * (int) engine.getClass().getField("efficiency").getFloat(engine);
			world.setPowered(0, 64, 0, true);
			game.runTicks(100);
			assertTrue(engine.ICenergy >= 0, "tier " + meta + " EU " + engine.ICenergy);
			int mj = engine.energy;
			((Source) world.b(1, 64, 0)).packet = engine.ICmaxInput;
			// Full input again must restart burning, so a drained engine is not stuck.
			game.runTicks(10);
			assertTrue(engine.energy > mj, "burns again, tier " + meta);
		}
	}

	@Test
	void aPacketOverTheMaximumInputBlowsTheEngineUp() {
		for (int meta = 0; meta < 4; meta++) {
			xd world = Game.world();
			TileEntityElectricEngine tile = place(world, meta, 0);
			((Source) world.b(1, 64, 0)).packet = tile.engine.ICmaxInput + 1;
			// One EU over the maximum: after two ticks world.a reads 0 at the engine's position
			// and no tile remains.
			game.runTicks(2);
			assertEquals(0, world.a(0, 64, 0), "tier " + meta);
			assertNull(world.b(0, 64, 0));
		}
	}

	@Test
	void coolantFromABucketOrAPipeHoldsTheHeatAtTheThreshold() throws Exception {
		// Tiers 1 to 3 only; the base getScaledCoolant is 0.
		for (int meta = 1; meta < 4; meta++) {
			xd world = Game.world();
			TileEntityElectricEngine tile = place(world, meta, 0);
			ElectricEngine engine = tile.engine;
			tile.setInventorySlotContents(0, new ItemStack(Item.bucketWater));
			// One tick empties the bucket into the tank and leaves an empty bucket in slot 0.
			game.runTicks(1);
			assertSame(Item.bucketEmpty, tile.getStackInSlot(0).a());
			assertEquals(500, tile.fill(Orientations.YPos, 500, WATER, true));
			assertEquals(0, tile.fill(Orientations.YPos, 500, Block.lavaStill.blockID, true));
			// 1000 from the bucket plus 500 from the pipe; lava was refused.
			assertEquals(1500, get(engine, "coolantQty"));

			int threshold = get(engine, "COOLANT_THRESHOLD");
			// 200 above the threshold at full load: five ticks bring heat back to within 60 of it
			// and use at least 200 coolant (1500 down to at most 1300).
			engine.getClass().getDeclaredField("heat").setInt(engine, threshold + 200);
			((Source) world.b(1, 64, 0)).packet = engine.ICmaxInput;
			world.setPowered(0, 64, 0, true);
			game.runTicks(5);
			int heat = get(engine, "heat");
			assertTrue(heat >= threshold && heat <= threshold + 60, "tier " + meta + " heat " + heat);
			assertTrue(get(engine, "coolantQty") <= 1300);

			// A bucket that does not fit whole stays full.
			world.setPowered(0, 64, 0, false);
			// Tops the tank up to 500 below capacity, less than one bucket's 1000.
			tile.fill(Orientations.YPos, engine.getCapacity() - 500 - get(engine, "coolantQty"), WATER, true);
			tile.setInventorySlotContents(0, new ItemStack(Item.bucketWater));
			game.runTicks(1);
			assertSame(Item.bucketWater, tile.getStackInSlot(0).a());
		}
	}

	@Test
	void guiDataComesBackOnTheClient() {
		for (int meta = 0; meta < 4; meta++) {
			xd world = Game.world();
			TileEntityElectricEngine tile = place(world, meta, 0);
			// Half values differ from the zeros a fresh client engine holds.
			tile.engine.ICenergy = tile.engine.ICmaxEnergy / 2;
			tile.fill(Orientations.YPos, tile.engine.getCapacity() / 2, WATER, true);
			WorldClient client = new WorldClient();
			// Setting the block with this metadata on the client world creates a client tile of
			// the same tier.
			client.setBlockAndMetadataWithNotify(0, 64, 0, mod_DorbeRo.electricEngine.blockID, meta);
			TileEntityElectricEngine clientTile = (TileEntityElectricEngine) client.b(0, 64, 0);
			ContainerElectricEngine clientContainer = new ContainerElectricEngine(clientTile);
			ContainerElectricEngine container = new ContainerElectricEngine(tile);
			// Every value the server container sends goes straight into the client container's
			// a(id, value).
			container.g.add((wm) (c, id, value) -> clientContainer.a(id, value));
			container.a();
			assertEquals(tile.engine.ICenergy, clientTile.engine.ICenergy, "tier " + meta);
			// For the small tier both sides report 0.
			assertEquals(tile.engine.getScaledCoolant(100), clientTile.engine.getScaledCoolant(100));
		}
	}

	@Test
	void theEngineIsSavedAndLoaded() {
		xd world = Game.world();
		// Metadata 2, the large tier, checks that kind survives and rebuilds the same subclass.
		TileEntityElectricEngine tile = place(world, 2, 0);
		tile.engine.ICenergy = 1234;
		tile.engine.energy = 567;
		tile.fill(Orientations.YPos, 890, WATER, true);
		tile.setInventorySlotContents(0, new ItemStack(Item.bucketWater));
		NBTTagCompound tag = new NBTTagCompound();
		tile.b(tag);
		TileEntityElectricEngine back = (TileEntityElectricEngine) kw.createAndLoadEntity(tag);
		assertSame(LargeElectricEngine.class, back.engine.getClass());
		assertEquals(1234, back.engine.ICenergy);
		assertEquals(567, back.engine.energy);
		// Scaling to 100000 compares coolant finely without reflection.
		assertEquals(tile.engine.getScaledCoolant(100000), back.engine.getScaledCoolant(100000));
		assertSame(Item.bucketWater, back.getStackInSlot(0).a());
	}
}
