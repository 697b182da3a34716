// Stand-in for the tile base of the blocks of ic2.common: a tile with a facing (a side, 0-5), saved with it.
package ic2.common;

import unnamed.NBTTagCompound;
import unnamed.TileEntity;

public class TileEntityBlock extends TileEntity {

	private short facing;

	public short getFacing() {
		return facing;
	}

	public void setFacing(short facing) {
		this.facing = facing;
	}

	@Override
	public void readFromNBT(NBTTagCompound nbt) {
		super.readFromNBT(nbt);
		facing = nbt.getByte("facing");
	}

	@Override
	public void writeToNBT(NBTTagCompound nbt) {
		super.writeToNBT(nbt);
		nbt.setByte("facing", (byte) facing);
	}
}
