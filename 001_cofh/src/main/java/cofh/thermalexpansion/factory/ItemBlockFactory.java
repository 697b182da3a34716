/*
 * Item for a block whose damage value picks one of several machines. a(aan) joins super.e() to the
 * nameList entry at the stack's damage. a(int) returns the damage unchanged, and placement is
 * passed on only below 16.
 */
package cofh.thermalexpansion.factory;

import unnamed.aan;
import unnamed.vd;
import unnamed.xd;
import unnamed.yw;

public class ItemBlockFactory extends vd{

	/**
	 * Indices 8 to 15 are empty strings and index 16 is the last entry, so a damage value above 16
	 * has no name.
	 */
	public static String[] nameList = { "Powered Furnace", "Pulverizer", "Sawmill", "Induction Smelter", "Glacial Precipitator", "Magma Crucible", "Igneous Extruder", "Aqueous Accumulator",
							"", "", "", "", "", "", "", "", "Machine Chassis" };
	
	public ItemBlockFactory(int index) { 
		super(index);
		g(0);
        a(true);
	}
		  
	public String a(aan itemStack) { 
		return super.e() + "." + nameList[itemStack.i()];
	}
	
	public int a(int damage)
	{
		return damage;
	}
	
	  @Override
	  public boolean a(aan stack, yw player, xd world, int x, int y, int z, int side)
	  {
	    // a(int) returns its argument, so only values below 16 reach super.a, whose result is
	    // returned; 16 and above return false.
	    if (a(stack.i()) < 16)
	    {
	      return super.a(stack, player, world, x, y, z, side);
	    }
	    return false;
	  }
	
}
