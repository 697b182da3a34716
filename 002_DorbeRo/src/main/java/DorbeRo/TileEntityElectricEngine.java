/*
 * Bridges electric-net EU to BuildCraft power. On its first server tick the tile registers with
 * the world's EnergyNet. It forwards EU and liquid calls to an ElectricEngine subclass chosen by
 * kind. Each tick it lets that engine update and burn, then passes engine energy to the neighbour
 * on the orientation side. The engine holds all energy state; the tile keeps only kind,
 * orientation, piston progress and its slot, and rebuilds the engine from the saved kind on load.
 */
package DorbeRo;

import buildcraft.api.ILiquidContainer;
import buildcraft.api.IPowerReceptor;
import buildcraft.api.Orientations;
import buildcraft.api.Position;
import buildcraft.api.PowerProvider;
import buildcraft.transport.PipeTransportPower;
import buildcraft.transport.TileGenericPipe;

import ic2.api.Direction;
import ic2.api.EnergyNet;
import ic2.api.IEnergySink;

import unnamed.IInventory;
import unnamed.ItemStack;
import unnamed.NBTTagCompound;
import unnamed.NBTTagList;
import unnamed.TileEntity;
import unnamed.kw;

/**
 * Tile of the electric engine block. The metadata picks the engine: 0 small, 1 medium, 2 large, 3
 * industrial. Slot 0 takes the coolant bucket. EU from the electric net and liquid from pipes go to
 * the engine; each tick the engine is updated and burns, its piston moves while the block is
 * powered, and it hands its energy, at most maxEnergyExtracted at a time, to the power receptor or
 * power pipe it faces (up).
 */
public class TileEntityElectricEngine extends TileEntity implements IInventory, IEnergySink, ILiquidContainer {

	/**
	 * Replaced wholesale by createEngine, so a reference to an earlier engine goes stale after a
	 * load.
	 */
	public ElectricEngine engine;
	public int kind;
	/**
	 * Index into Orientations.values() naming the side that receives energy.
	 */
	public int orientation = 1;
	/**
	 * Piston position, kept in [0, 1) by updateEntity.
	 */
	public float progress;
	private ItemStack[] inventory = new ItemStack[1];

	/**
	 * Used when the tile is created for loading; engine stays null until readFromNBT calls
	 * createEngine.
	 */
	public TileEntityElectricEngine() {
	}

	public TileEntityElectricEngine(int kind) {
		createEngine(kind);
	}

	/**
	 * Any kind other than 1, 2 or 3 builds the small engine, yet kind keeps the value given and is
	 * saved as such.
	 */
	private void createEngine(int kind) {
		this.kind = kind;
		switch (kind) {
		case 1:
			engine = new MediumElectricEngine(this);
			break;
		case 2:
			engine = new LargeElectricEngine(this);
			break;
		case 3:
			engine = new IndustrialElectricEngine(this);
			break;
		default:
			engine = new SmallElectricEngine(this);
		}
	}

	@Override
	public void updateEntity() {
		// Client tiles do no simulation; their engine values arrive through the container.
		if (worldObj.isRemote)
			return;

		// The flag lives on the engine, so an engine rebuilt by readFromNBT starts unregistered
		// and registers again.
		if (!engine.ICaddedToEnergyNet) {
			EnergyNet.getForWorld(worldObj).addTileEntity(this);
			engine.ICaddedToEnergyNet = true;
		}
		engine.update();
		engine.burn();
		if (worldObj.x(xCoord, yCoord, zCoord)) {
			// With speed 0.3 the steps are 0.3, 0.6, 0.9, then 1.2 resets to 0, so progress never
			// stays at 1 or above.
			progress += engine.getPistonSpeed();
			if (progress >= 1)
				progress = 0;
		}

		kw tile = getTile(orientation);
		// The pipe test comes first, so a power pipe is fed through its transport, at least 1 and
		// at most maxEnergyExtracted, and never through a power provider.
		if (tile instanceof TileGenericPipe && ((TileGenericPipe) tile).pipe.transport instanceof PipeTransportPower) {
			int extracted = engine.extractEnergy(1, engine.maxEnergyExtracted, true);
			// The pipe receives energy on its side that faces back at this engine.
			if (extracted > 0)
				((PipeTransportPower) ((TileGenericPipe) tile).pipe.transport).receiveEnergy(Orientations.values()[orientation].reverse(), extracted);
		} else if (tile instanceof IPowerReceptor) {
			PowerProvider provider = ((IPowerReceptor) tile).getPowerProvider();
			// Room is the smaller of the per-receive limit and the free storage: limit 100 with
			// 950 of 1000 stored gives 50.
			int room = Math.min(provider.maxEnergyReceived, provider.maxEnergyStored - provider.energyStored);
			provider.receiveEnergy(engine.extractEnergy(provider.minEnergyReceived, room, true));
		}
	}

	private kw getTile(int side) {
		// The block one step along side; coordinates stay whole, so the int casts are exact.
		Position pos = new Position(xCoord, yCoord, zCoord, Orientations.values()[side]);
		pos.moveForwards(1.0D);
		return worldObj.b((int) pos.x, (int) pos.y, (int) pos.z);
	}

	/**
	 * These energy-net, liquid and slot calls pass straight to the current engine or the single
	 * inventory slot.
	 */
	public boolean acceptsEnergyFrom(kw emitter, Direction direction) {
		return engine.acceptsEnergyFrom(emitter, direction);
	}

	public boolean demandsEnergy() {
		return engine.demandsEnergy();
	}

	public int injectEnergy(Direction directionFrom, int amount) {
		return engine.injectEnergy(directionFrom, amount);
	}

	public int fill(Orientations from, int quantity, int id, boolean doFill) {
		return engine.fill(from, quantity, id, doFill);
	}

	public int empty(int quantityMax, boolean doEmpty) {
		return engine.empty(quantityMax, doEmpty);
	}

	public int getLiquidQuantity() {
		return engine.getLiquidQuantity();
	}

	public int getCapacity() {
		return engine.getCapacity();
	}

	public int getLiquidId() {
		return engine.getLiquidId();
	}

	public int getSizeInventory() {
		return inventory.length;
	}

	public ItemStack getStackInSlot(int slot) {
		return inventory[slot];
	}

	public void setInventorySlotContents(int slot, ItemStack stack) {
		inventory[slot] = stack;
	}

	@Override
	public void readFromNBT(NBTTagCompound nbt) {
		super.readFromNBT(nbt);
		// The engine is rebuilt from the saved kind before it reads, so the matching subclass
		// reads the saved fields.
		createEngine(nbt.getInteger("kind"));
		engine.readFromNBT(nbt);

		// Only the first saved stack is read, into slot 0; an empty list leaves the slot as it
		// was.
		NBTTagList list = nbt.getTagList("Items");
		if (list.tagCount() > 0)
			inventory[0] = ItemStack.loadItemStackFromNBT((NBTTagCompound) list.tagAt(0));
	}

	@Override
	public void writeToNBT(NBTTagCompound nbt) {
		super.writeToNBT(nbt);
		nbt.setInteger("kind", kind);
		// The engine writes into the same compound, so its keys share a namespace with kind and
		// Items.
		engine.writeToNBT(nbt);

		NBTTagList list = new NBTTagList();
		// An empty list is still written, and readFromNBT treats it as no stack.
		if (inventory[0] != null) {
			NBTTagCompound item = new NBTTagCompound();
			inventory[0].writeToNBT(item);
			list.appendTag(item);
		}
		nbt.setTag("Items", list);
	}
}
