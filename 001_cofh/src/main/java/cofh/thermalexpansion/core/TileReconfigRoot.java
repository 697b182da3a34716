/*
 * Base tile holding a facing, a group number per face in sideConfig kept between 0 and
 * getNumSides() minus 1, and active and needs-update flags. Local edits such as cycling a face or
 * rotating change the state, set needsUpdate and send the full config packet to the server.
 * handleSideConfigPacket applies an incoming packet, and sendUpdate pushes it to players on the
 * server side and clears the flag. The same state is saved under one named NBT key per face index.
 */
package cofh.thermalexpansion.core;

import buildcraft.api.IPipeConnection;
import buildcraft.api.Orientations;

import cofh.thermalexpansion.api.IReconfigurableFacing;
import cofh.thermalexpansion.api.IReconfigurableSides;
import cofh.thermalexpansion.core.network.PacketReconfigTileRoot;

import java.util.Random;

import unnamed.EntityPlayer;
import unnamed.IBlockAccess;
import unnamed.NBTTagCompound;
import unnamed.Packet;
import unnamed.TileEntity;
import unnamed.mod_ThermalExpansionCore;

public abstract class TileReconfigRoot extends TileEntity implements IPipeConnection,
		IReconfigurableFacing, IReconfigurableSides {

	public static Random thermalRand = new Random();

	public boolean isActive;
	public boolean needsUpdate;
	public byte facing;
	/**
	 * Indexed by face 0 to 5; group 0 counts as closed for pipes and any higher group as open.
	 */
	public byte sideConfig[] = { 1, 1, 1, 1, 1, 1 };

	@Override
	public boolean decrSide(int s) {

		if (s == facing)
			return false;

		// Adding n-1 and taking the remainder steps back by one with wraparound: with three
		// groups, 0 becomes 2. The facing face cannot be cycled.
		sideConfig[s] += getNumSides() - 1;
		sideConfig[s] %= getNumSides();
		needsUpdate = true;

		TE_Proxy.sendToServer(getBaseConfigPacket());
		return true;
	}

	/* NETWORK METHODS */
	public Packet getBaseConfigPacket() {

		PacketReconfigTileRoot packet = new PacketReconfigTileRoot();
		packet.posX = xCoord;
		packet.posY = yCoord;
		packet.posZ = zCoord;

		for (int i = 0; i < 6; i++) {
			packet.sideData[i] = sideConfig[i];
		}
		packet.facingData = facing;
		packet.activeData = isActive;
		packet.updateData = needsUpdate;

		return packet.getPacket();
	}

	public int getBlockTexture(int side) {

		return 0;
	}

	public int getCapacity() {

		return 0;
	}

	public Packet getDescriptionPacket() {

		return getBaseConfigPacket();
	}

	public int getLightValue() {

		return 0;
	}

	@Override
	public int getNumSides() {

		return 1;
	}

	public void handleSideConfigPacket(PacketReconfigTileRoot packet) {

		// Every value is checked before any is written, so a bad packet changes nothing instead of
		// leaving a half-applied config.
		if (packet.facingData < 0 || packet.facingData >= 6) {
			return;
		}
		for (int i = 0; i < 6; i++) {
			if (packet.sideData[i] < 0 || packet.sideData[i] >= getNumSides()) {
				return;
			}
		}
		for (int i = 0; i < 6; i++) {
			sideConfig[i] = packet.sideData[i];
		}
		facing = packet.facingData;
		isActive = packet.activeData;
		needsUpdate = packet.updateData;
		worldObj.markBlockForUpdate(xCoord, yCoord, zCoord);
	}

	public boolean hasSide(int side) {

		for (int i = 0; i < 6; i++) {
			if (sideConfig[i] == side) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean incrSide(int s) {

		if (s == facing)
			return false;

		sideConfig[s] += 1;
		// Wraps past the last group: with three groups, 2 becomes 0. With the base getNumSides of
		// 1, every face stays 0.
		sideConfig[s] %= getNumSides();
		needsUpdate = true;

		TE_Proxy.sendToServer(getBaseConfigPacket());
		return true;
	}

	public boolean isPipeConnected(Orientations with) {

		return facing != with.ordinal() && sideConfig[with.ordinal()] > 0;
	}

	@Override
	public boolean isPipeConnected(IBlockAccess blockAccess, int x1, int y1, int z1, int x2,
			int y2, int z2) {

		return true;
	}

	public boolean isTileValid(EntityPlayer player) {

		// False once the world holds another tile, or none, at this position.
		return worldObj.getBlockTileEntity(xCoord, yCoord, zCoord) == this;
	}

	public boolean openConfigGui(EntityPlayer player) {

		player.openGui(mod_ThermalExpansionCore.instance, 0, worldObj, xCoord, yCoord, zCoord);
		return true;
	}

	public boolean openGui(EntityPlayer player) {

		return false;
	}

	public void randomDisplayTick() {

	}

	@Override
	public void readFromNBT(NBTTagCompound nbt) {

		super.readFromNBT(nbt);

		sideConfig[0] = nbt.getByte("Bottom");
		sideConfig[1] = nbt.getByte("Top");
		sideConfig[2] = nbt.getByte("East");
		sideConfig[3] = nbt.getByte("West");
		sideConfig[4] = nbt.getByte("North");
		sideConfig[5] = nbt.getByte("South");
		isActive = nbt.getBoolean("Active");
		needsUpdate = nbt.getBoolean("Update");
		facing = nbt.getByte("Facing");

	}

	@Override
	public boolean rotateBlock() {

		return rotateClockwise();
	}

	@Override
	public boolean rotateClockwise() {

		// Refused while active. By the NBT names, North takes West's group, West takes South's,
		// South takes East's and East takes North's, and facing moves through Utils.SIDE_LEFT.
		if (isActive)
			return false;

		byte temp = sideConfig[4];

		sideConfig[4] = sideConfig[3];
		sideConfig[3] = sideConfig[5];
		sideConfig[5] = sideConfig[2];
		sideConfig[2] = temp;
		facing = (byte) Utils.SIDE_LEFT[facing];
		needsUpdate = true;

		TE_Proxy.sendToServer(getBaseConfigPacket());
		return true;
	}

	@Override
	public boolean rotateCounterClockwise() {

		if (isActive)
			return false;

		// The reverse cycle: South takes West's group, West takes North's, North takes East's and
		// East takes South's.
		byte temp = sideConfig[5];

		sideConfig[5] = sideConfig[3];
		sideConfig[3] = sideConfig[4];
		sideConfig[4] = sideConfig[2];
		sideConfig[2] = temp;
		facing = (byte) Utils.SIDE_RIGHT[facing];
		needsUpdate = true;

		TE_Proxy.sendToServer(getBaseConfigPacket());
		return true;
	}

	@Override
	public boolean rotateThreeAxis() {

		return false;
	}

	public void setFacing(int s) {

		facing = (byte) s;
		// Putting the front face in group 0 keeps it closed to pipes as well.
		sideConfig[s] = 0;
	}

	public void sendUpdate() {

		// The packet goes to players only on the server side, but the block is marked and the flag
		// cleared either way.
		if (needsUpdate && TE_Proxy.isServerSide()) {
			TE_Proxy.sendToPlayers(getBaseConfigPacket(), worldObj, xCoord, yCoord, zCoord,
					TE_DefaultProps.NETWORK_UPDATE_RANGE, mod_ThermalExpansionCore.instance);
		}
		worldObj.markBlockForUpdate(xCoord, yCoord, zCoord);
		needsUpdate = false;
	}

	@Override
	public void writeToNBT(NBTTagCompound nbt) {

		super.writeToNBT(nbt);

		nbt.setByte("Bottom", sideConfig[0]);
		nbt.setByte("Top", sideConfig[1]);
		nbt.setByte("East", sideConfig[2]);
		nbt.setByte("West", sideConfig[3]);
		nbt.setByte("North", sideConfig[4]);
		nbt.setByte("South", sideConfig[5]);
		nbt.setBoolean("Active", isActive);
		nbt.setBoolean("Update", needsUpdate);
		nbt.setByte("Facing", facing);

	}

}
