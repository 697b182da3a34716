/*
 * Item for a block with one variant per damage value. a(aan) joins super.e() to that damage's
 * nameList entry, a(int) returns the damage as is, and b(int) hands 2 and wo.e(damage) to pb.ab.a.
 */
package cofh.thermalexpansion.factory;

import unnamed.aan;
import unnamed.pb;
import unnamed.vd;
import unnamed.wo;

public class ItemBlockRockwool extends vd{

	/**
	 * Sixteen names, one for each damage value from 0 to 15; no other value has an entry.
	 */
	public static String[] nameList = { "White Rockwool", "Orange Rockwool", "Magenta Rockwool", "Light Blue Rockwool", "Yellow Rockwool", "Lime Rockwool", "Pink Rockwool", "Grey Rockwool",
							"Light Grey Rockwool", "Cyan Rockwool", "Purple Rockwool", "Blue Rockwool", "Brown Rockwool", "Green Rockwool", "Red Rockwool", "Black Rockwool" };
	
	public ItemBlockRockwool(int index) { 
		super(index);
		g(0);
        a(true);
	}
	
	 public int b(int damage)
	  {
	    return pb.ab.a(2, wo.e(damage));
	  }
		    
	
	public String a(aan itemStack) { 
		return super.e() + "." + nameList[itemStack.i()];
	}
	
	public int a(int damage)
	{
		return damage;
	}
	
	
	
}
