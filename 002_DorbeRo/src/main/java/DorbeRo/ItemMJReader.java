/*
 * Measures average power through a power pipe. A first use on a power pipe stores its coordinates
 * and time in the stack's NBT and resets a static accumulator; onTick adds the pipe's
 * internalNextPower over six sides while measuring, and a second use at the same coordinates
 * prints the total divided by the elapsed time from world.w(). The measurement state is static, so
 * every reader stack shares it and only one pipe is tracked at a time. The result is MJ per tick
 * only if onTick runs once per tick.
 */
package DorbeRo;

import buildcraft.transport.PipeTransportPower;
import buildcraft.transport.TileGenericPipe;

import forge.ITextureProvider;

import ic2.common.StackUtil;
import ic2.platform.Platform;

import java.text.DecimalFormat;
import java.util.ArrayList;

import unnamed.aan;
import unnamed.ady;
import unnamed.kw;
import unnamed.xd;
import unnamed.yr;
import unnamed.yw;

public class ItemMJReader extends yr implements ITextureProvider {

	private static boolean measureing = false;
	private static kw measuredPipe;
	private static double totalMJ = 0;
	private static long lastMeasuredTime = 0;

	public ItemMJReader(int i) {
		super(i);
		bR = 1;
		g(0);
	}

	private static double sumPipePower(double[] powerArray) {
		double totalPower = 0;
		// Reads exactly six entries, so the array must have at least six.
		for (int i = 0; i < 6; i++)
			totalPower += powerArray[i];
		return totalPower;
	}

	public boolean onItemUseFirst(aan itemstack, yw entityplayer, xd world, int i, int j, int k, int l) {

		kw tileentity = world.b(i, j, k);

		ady nbt = StackUtil.getOrCreateNbtData(itemstack);

		long time = world.w();

		if (tileentity instanceof TileGenericPipe) {

			if (((TileGenericPipe) tileentity).pipe.transport instanceof PipeTransportPower) {

				// Finishing needs the same coordinates and an active measurement; a different
				// pipe, or a measurement that timed out, starts over instead.
				if (nbt.f("lastMeasuredTileEntityX") == i && nbt.f("lastMeasuredTileEntityY") == j
						&& nbt.f("lastMeasuredTileEntityZ") == k && measureing) {
					long timeElapsed = time - nbt.g("lastMeasureTime");					
					// Clamped to 1..5000, so a second use in the same tick cannot divide by zero;
					// e.g. 2000 MJ over 400 ticks prints 5.
					if (timeElapsed < 1L)
						timeElapsed = 1L;
					else if (timeElapsed > 5000L)
						timeElapsed = 5000L;
					DecimalFormat decimalformat = new DecimalFormat("0.###");
					Platform.messagePlayer(entityplayer, "Measured power: " + decimalformat.format(totalMJ / timeElapsed)
							+ " MJ/t (avg. over " + timeElapsed + " ticks)");
					measureing = false;
				} else {
					nbt.a("lastMeasuredTileEntityX", i);
					nbt.a("lastMeasuredTileEntityY", j);
					nbt.a("lastMeasuredTileEntityZ", k);
					Platform.messagePlayer(entityplayer, "Starting new measurement");
					measuredPipe = tileentity;
					measureing = true;
					totalMJ = 0;
				}
				// Both branches refresh the time: the static copy drives onTick's timeout, and the
				// NBT copy is the start for the next average.
				lastMeasuredTime = time;
				nbt.a("lastMeasureTime", time);
			}
			// Any generic pipe takes the use, even one without power transport, and the
			// measurement state stays unchanged.
			return true;
		} else
			return false;
	}

	public static void onTick() {
		if (measureing)
			if (measuredPipe instanceof TileGenericPipe) {
				totalMJ += sumPipePower(((PipeTransportPower) ((TileGenericPipe) measuredPipe).pipe.transport).internalNextPower);
				// Accumulation stops once the pipe's i.w() runs more than 5000 past the last use,
				// the same limit as the clamp above.
				if (measuredPipe.i.w() - lastMeasuredTime > 5000L)
					measureing = false;
			}
	}

	@Override
	public String getTextureFile() {
		return "/net/minecraft/src/DorbeRo/images/CrossoverItems.png";
	}
	
	public void addCreativeItems(ArrayList itemList) {
		
		itemList.add(new aan(this, 1));
		
	}
}
