/*
 * The oil materializer's item places a block whose metadata equals the stack damage, uses a fixed
 * name key, and adds one aan(this, 1, 0) to the creative list.
 */
package DorbeRo;

import java.util.ArrayList;

import unnamed.aan;
import unnamed.vd;

public class ItemOilMaterializer extends vd {

	public ItemOilMaterializer(int i) {
		super(i);
		g(0);
		a(true);
	}

	public int a(int damage) {
		return getPlacedBlockMetadata(damage);
	}

	public int getPlacedBlockMetadata(int damage) {
		return damage;
	}

	public String a(aan itemstack) {
		return "blockOilMaterializer.name";
	}
	
	public void addCreativeItems(ArrayList itemList) {		
		itemList.add(new aan(this, 1, 0));
	}
	
}
