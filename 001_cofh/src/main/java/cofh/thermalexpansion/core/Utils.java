/*
 * Static helpers for the machine blocks: moving item stacks into a neighbouring inventory or pipe
 * entry, checking what the player holds or points at, and rotating vanilla block metadata. The
 * neighbour helpers build a Position from tile.j, tile.k and tile.l with an Orientations value
 * indexed by side, step one block forward, and look up what is there. addToInventory works slot by
 * slot through tryAdding. In the sided case it uses SIDE_OPPOSITE so the neighbour is asked about
 * the face that touches this tile. Both tables are filled once in the static block, and
 * rotateVanillaBlock reads rotateType.
 */
package cofh.thermalexpansion.core;

import buildcraft.api.EntityPassiveItem;
import buildcraft.api.IPipeEntry;
import buildcraft.api.Orientations;
import buildcraft.api.Position;
import buildcraft.api.tools.IToolWrench;

import cofh.thermalexpansion.api.IToolReconfigurableSides;

import forge.ISidedInventory;
import forge.MinecraftForge;

import ic2.api.IWrenchable;

import unnamed.aan;
import unnamed.bo;
import unnamed.io;
import unnamed.kw;
import unnamed.pb;
import unnamed.pl;
import unnamed.xd;
import unnamed.yr;
import unnamed.yw;

public class Utils {

	/**
	 * Flag per index below 4096, set true for the pb entries listed in the static block; S, au and
	 * bk get a rotateType but their canRotate stays false.
	 */
	public static boolean canRotate[] = new boolean[4096];
	/**
	 * Rule number per index for rotateVanillaBlock; unlisted indexes stay 0 and fall to its
	 * default branch, which leaves meta as is.
	 */
	public static byte rotateType[] = new byte[4096];

	static {
		canRotate[pb.P.bO] = true;
		canRotate[pb.T.bO] = true;
		canRotate[pb.U.bO] = true;
		canRotate[pb.V.bO] = true;
		canRotate[pb.Z.bO] = true;
		canRotate[pb.at.bO] = true;
		canRotate[pb.aB.bO] = true;
		canRotate[pb.aC.bO] = true;
		canRotate[pb.aG.bO] = true;
		canRotate[pb.aH.bO] = true;
		canRotate[pb.ba.bO] = true;
		canRotate[pb.bf.bO] = true;
		canRotate[pb.bh.bO] = true;
		canRotate[pb.bi.bO] = true;
		canRotate[pb.bw.bO] = true;
		canRotate[pb.bx.bO] = true;
		canRotate[pb.bC.bO] = true;

		rotateType[pb.P.bO] = 1;
		rotateType[pb.S.bO] = 8;
		rotateType[pb.T.bO] = 3;
		rotateType[pb.U.bO] = 3;
		rotateType[pb.V.bO] = 2;
		rotateType[pb.Z.bO] = 2;
		rotateType[pb.at.bO] = 5;
		rotateType[pb.au.bO] = 9;
		rotateType[pb.aB.bO] = 1;
		rotateType[pb.aC.bO] = 1;
		rotateType[pb.aG.bO] = 3;
		rotateType[pb.aH.bO] = 5;
		rotateType[pb.ba.bO] = 4;
		rotateType[pb.bf.bO] = 4;
		rotateType[pb.bh.bO] = 6;
		rotateType[pb.bi.bO] = 6;
		rotateType[pb.bk.bO] = 7;
		rotateType[pb.bw.bO] = 5;
		rotateType[pb.bx.bO] = 5;
		rotateType[pb.bC.bO] = 5;
	}

	/**
	 * Side remaps that keep 0 and 1 and cycle the other four: SIDE_LEFT takes 2 to 5, 5 to 3, 3 to
	 * 4 and 4 back to 2, and SIDE_RIGHT is its exact inverse, so applying one after the other
	 * returns the starting side.
	 */
	public static final int[] SIDE_LEFT = { 0, 1, 5, 4, 2, 3 };
	public static final int[] SIDE_RIGHT = { 0, 1, 4, 5, 3, 2 };
	/**
	 * Pairs 0 with 1, 2 with 3 and 4 with 5; the table is its own inverse.
	 */
	public static final int[] SIDE_OPPOSITE = { 1, 0, 3, 2, 5, 4 };

	/**
	 * Pushes items into the inventory one block toward side from, filling slots in order. It
	 * changes items.stackSize and returns what is left, 0 when everything fit. With no inventory there,
	 * the full count comes back.
	 */
	public static int addToInventory(kw tile, int from, aan items) {

		xd world = tile.i;
		Position pos = new Position(tile.j, tile.k, tile.l, Orientations.values()[from]);
		pos.moveForwards(1.0D);

		kw tileInventory = world.b((int) pos.x, (int) pos.y, (int) pos.z);
		// mover is the return value; it starts at the full count, so a neighbour that is no
		// inventory returns everything.
		int mover = items.stackSize;

		if (tileInventory instanceof ISidedInventory) {
			ISidedInventory sidedInv = (ISidedInventory) tileInventory;
			// The neighbour is asked about its face pointing back at this tile, hence the opposite
			// side; the slots tried are first up to, but not including, first plus that size.
			int first = sidedInv.getStartInventorySide(SIDE_OPPOSITE[from]);
			int last = first + sidedInv.getSizeInventorySide(SIDE_OPPOSITE[from]);

			for (int i = first; i < last; i++) {
				aan result = tryAdding(sidedInv, i, items);
				// A null from tryAdding means the slot took the rest, so the loop stops with 0
				// left; items.stackSize is not zeroed in that case, so the returned count is the
				// one that holds the remainder.
				if (result == null) {
					mover = 0;
					break;
				}
				// Otherwise the remainder carries into the next slot; e.g. 10 items against a slot
				// that can take 4 more leave 6 for the next iteration.
				items.stackSize = result.stackSize;
				mover = items.stackSize;
			}
		} else if (tileInventory instanceof io) {
			io inv = (io) tileInventory;
			int last = inv.a();

			for (int i = 0; i < last; i++) {
				aan result = tryAdding(inv, i, items);
				if (result == null) {
					mover = 0;
					break;
				}
				items.stackSize = result.stackSize;
				mover = items.stackSize;
			}
		}
		return mover;
	}

	/**
	 * Hands the whole stack to a pipe entry on side from and sets items.stackSize to 0. Returns false and
	 * leaves items untouched when nothing accepts.
	 */
	public static boolean addToPipeEntry(kw tile, int from, aan items) {

		xd world = tile.i;
		Position pos = new Position(tile.j, tile.k, tile.l, Orientations.values()[from]);
		// entityPos refers to the same Position object as pos, so the forward step below moves it
		// too.
		Position entityPos = pos;
		pos.moveForwards(1.0D);

		kw pipeEntry = world.b((int) pos.x, (int) pos.y, (int) pos.z);
		if (pipeEntry instanceof IPipeEntry && ((IPipeEntry) pipeEntry).acceptItems()) {

			// The half-block offsets and a further half step along the orientation set where the
			// EntityPassiveItem starts.
			entityPos.x += 0.5D;
			entityPos.y += 0.25D;
			entityPos.z += 0.5D;
			entityPos.moveForwards(0.5D);

			EntityPassiveItem entity = new EntityPassiveItem(world, entityPos.x, entityPos.y, entityPos.z, items);
			((IPipeEntry) pipeEntry).entityEntering(entity, entityPos.orientation);
			// The count is zeroed once the entity has been handed over, so the caller's stack
			// reads as spent.
			items.stackSize = 0;
			return true;
		}
		return false;

	}

	public static byte getCurrentMousedOverSide(yw player) {

		// Trace length: 5 when player.aT.d is set, otherwise 4.5.
		double distance = player.aT.d ? 5 : 4.5;
		bo posVec = bo.b(player.o, player.p, player.q);
		bo lookVec = player.k(1.0F);
		// Off the client, posVec.b is raised by player.I() before tracing.
		if (!MinecraftForge.isClient()) {
			posVec.b += player.I();
		}
		// The end point is posVec plus the look vector scaled by distance.
		lookVec = posVec.c(lookVec.a * distance, lookVec.b * distance, lookVec.c * distance);
		pl mouseOver = player.k.a(posVec, lookVec);

		if (mouseOver != null) {
			return (byte) mouseOver.e;
		}
		// No hit also yields 0, the same value as side 0.
		return 0;
	}

	public static boolean isAdjacentInventory(kw tile, int from) {

		xd world = tile.i;
		Position pos = new Position(tile.j, tile.k, tile.l, Orientations.values()[from]);
		pos.moveForwards(1.0D);

		kw tileInventory = world.b((int) pos.x, (int) pos.y, (int) pos.z);

		// A sided inventory that exposes no slots on the touching face is rejected here even if it
		// has slots elsewhere; any other io counts only when a() is positive.
		if (tileInventory instanceof ISidedInventory && ((ISidedInventory) tileInventory).getSizeInventorySide(SIDE_OPPOSITE[from]) <= 0) {
			return false;
		} else if (tileInventory instanceof io && ((io) tileInventory).a() > 0) {
			return true;
		}
		return false;
	}

	public static boolean isHoldingReconfigTool(yw player) {

		// A null player.av() means nothing is held, so the answer is false.
		if (player.av() == null) {
			return false;
		}
		yr equipped = player.av().a();
		return equipped instanceof IToolReconfigurableSides;
	}

	public static boolean isHoldingWrench(yw player) {

		if (player.av() == null) {
			return false;
		}
		yr equipped = player.av().a();
		// Either wrench interface qualifies.
		return equipped instanceof IToolWrench || equipped instanceof IWrenchable;
	}

	/**
	 * Returns the meta after one rotation step under the rule in rotateType[block]; rule 1 needs
	 * meta in 0–5 to index SIDE_LEFT.
	 */
	public static int rotateVanillaBlock(int block, int meta) {

		switch (rotateType[block]) {
			case 1:
				return SIDE_LEFT[meta];
			case 2:
				// Cycles 0–5, e.g. meta 5 becomes 0.
				meta += 1;
				return meta % 6;
			case 3:
				// Only metas 0 and 1 swap; 2 and above come back unchanged.
				if (meta < 2) {
					meta += 1;
					return meta % 2;
				}
				return meta;
			case 4:
				// Cycles 0–3, e.g. 3 becomes 0.
				meta += 1;
				return meta % 4;
			case 5:
				// Cycles 0–7; meta 7 wraps to 0.
				meta += 1;
				return meta % 8;
			case 6: // keep the upper bits, cycle the lower two
				// e.g. meta 13 keeps upper 12 and turns lower 1 into 2, giving 14; meta 7 keeps 4
				// and wraps lower 3 to 0, giving 4.
				int upper = meta & 12;
				int lower = meta & 3;
				lower += 1;
				return upper + (lower % 4);
			// Rules 7, 8 and 9 and any unlisted index leave meta unchanged.
			case 7:
				return meta;
			case 8:
				return meta;
			case 9:
				return meta;
			default:
				return meta;
		}
	}

	/**
	 * Puts items into one slot: an empty slot takes items.k() whole, a slot whose a() and i()
	 * match gets topped up, and any other slot returns items untouched. null means nothing is
	 * left.
	 */
	public static aan tryAdding(io inv, int slot, aan items) {

		aan stack = inv.k_(slot);
		if (stack == null) {
			stack = items.k();
			inv.a(slot, stack);
			return null;
		} else if (stack.a() == items.a() && stack.i() == items.i()) {

			// If the sum goes past stack.c(), the slot is filled to stack.c() and the excess stays
			// in items; e.g. with c() of 64, a slot at 60 and 10 incoming leave 6 in items.
			if (items.stackSize + stack.stackSize > stack.c()) {
				int stackDiff = stack.c() - stack.stackSize;
				stack.stackSize = stack.c();
				items.stackSize -= stackDiff;
				inv.a(slot, stack);
				return items;
			}

			stack.stackSize += items.stackSize;
			inv.a(slot, stack);
			return null;
		}
		return items;
	}

}
