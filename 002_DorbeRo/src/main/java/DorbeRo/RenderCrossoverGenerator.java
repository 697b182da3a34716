/*
 * Draws the generator block from fixed parts plus a liquid layer, both in the world and in the
 * inventory. The constructor sets up every part with the same c, d and e values. It then compiles
 * three GL display lists, each of which records one RenderEntityBlock.renderBlock call with its
 * own bounds and texture index. List 0 is for the pb.A.bO liquid in a top band (y 1.135 to 1.49).
 * OIL_LIST and FUEL_LIST hold a thin low band (y 0.51 to 0.615) for OIL and FUEL. a(...) sets the
 * rotation of the top part from the tile's facing and then calls render. Both a(...) and
 * inventoryRender share the one render path, which draws the parts, then the optional stored
 * liquid, then the list-0 layer.
 */
package DorbeRo;

import buildcraft.api.APIProxy;
import buildcraft.core.IInventoryRenderer;
import buildcraft.core.RenderEntityBlock;

import forge.ITextureProvider;
import forge.MinecraftForgeClient;

import ic2.common.TileEntityBlock;

import org.lwjgl.opengl.GL11;

import unnamed.BuildCraftEnergy;
import unnamed.aar;
import unnamed.ew;
import unnamed.ho;
import unnamed.kw;
import unnamed.pb;
import unnamed.qp;
import unnamed.yr;

public class RenderCrossoverGenerator extends aar implements IInventoryRenderer {
    private qp base, base2, supports, top, tubes, tubes2, tubes3, tubes4, tubes5, tubes6, tubes7;
    private ho model = new ho() {    };
    /**
     * The slots are indexed by list 0, OIL_LIST (1) and FUEL_LIST (2).
     */
    private int displayList[] = new int[4];

    private static final int OIL_LIST = 1;
    private static final int FUEL_LIST = 2;
    private static final int FUEL = BuildCraftEnergy.fuel.bQ;
    private static final int OIL = BuildCraftEnergy.oilStill.bO;

    private String baseTexture = "/net/minecraft/src/DorbeRo/images/base_petroGen.png";
    private String topTexture = "/net/minecraft/src/DorbeRo/images/top_petroGen.png";
    private String supportsTexture = "/net/minecraft/src/DorbeRo/images/supports_petroGen.png";
    private String tubesTexture = "/net/minecraft/src/DorbeRo/images/tubes_petroGen.png";

    public RenderCrossoverGenerator () {

    	// Every part gets c, d and e set to 8F. The a(...) arguments give an offset and three
    	// sizes, and differ from part to part.
    	base = new qp(model,0,0);
    	base.a(-8F, -8F, -8F, 16, 2, 16);
    	base.c = 8F;
    	base.d = 8F;
    	base.e = 8F;

    	base2 = new qp(model,0,0);
    	base2.a(-7F, -8F, -7F, 14, 1, 14);
    	base2.c = 8F;
    	base2.d = 8F;
    	base2.e = 8F;

    	supports = new qp(model,0,0);
    	supports.a(-8F, -6F, -8F, 16, 8, 16);
    	supports.c = 8F;
    	supports.d = 8F;
    	supports.e = 8F;

    	top = new qp(model,0,0);
    	top.a(-8F, 2F, -8F, 16, 6, 16);
    	top.c = 8F;
    	top.d = 8F;
    	top.e = 8F;
    			
    	tubes = new qp(model,0,0);
    	// The tube parts share y -7.01F.
    	tubes.a(-6F, -7.01F, -4F, 12, 1, 1);
    	tubes.c = 8F;
    	tubes.d = 8F;
    	tubes.e = 8F;


    	tubes2 = new qp(model,0,0);
    	tubes2.a(-6F, -7.01F, -1F, 12, 1, 1);
    	tubes2.c = 8F;
    	tubes2.d = 8F;
    	tubes2.e = 8F;

    	tubes3 = new qp(model,0,0);
    	tubes3.a(-6F, -7.01F, 3F, 12, 1, 1);
    	tubes3.c = 8F;
    	tubes3.d = 8F;
    	tubes3.e = 8F;

    	tubes4 = new qp(model,0,0);
    	tubes4.a(-6F, -7.01F, 6F, 12, 1, 1);
    	tubes4.c = 8F;
    	tubes4.d = 8F;
    	tubes4.e = 8F;
    	
    	tubes5 = new qp(model,0,0);
    	tubes5.a(-6F, -7.01F, -7F, 13, 1, 1);
    	tubes5.c = 8F;
    	tubes5.d = 8F;
    	tubes5.e = 8F;
    	
    	tubes6 = new qp(model,0,0);
    	tubes6.a(-7F, -7.01F, -7F, 1, 1, 13);
    	tubes6.c = 8F;
    	tubes6.d = 8F;
    	tubes6.e = 8F;
    	
        tubes7 = new qp(model, 0, 0);
        // Unlike the other parts, this one has a size of 0 on its second axis.
        tubes7.a(-7F, -7.01F, -7F, 14, 0, 14);
        tubes7.c = 8F;
        tubes7.d = 8F;
        tubes7.e = 8F;


        RenderEntityBlock.BlockInterface wrapper;
        int liquidId;

        liquidId = pb.A.bO;
        wrapper = new RenderEntityBlock.BlockInterface();

        // A liquid's texture comes from its pb.m entry when the id is in range and the entry is
        // not null, and from yr.e otherwise. render() uses the same lookup to pick the texture
        // file to bind.
        if (liquidId < pb.m.length && pb.m[liquidId] != null) {
            wrapper.texture = pb.m[liquidId].bN;
        } else {
            wrapper.texture = yr.e[liquidId].b(0);
        }

        // The value returned by ew.a(1) is used as the list name. glNewList with GL_COMPILE
        // records the renderBlock call below for replay by glCallList in render().
        displayList[0] = ew.a(1);
        GL11.glNewList(displayList[0], GL11.GL_COMPILE);
        wrapper.minX = 0.51;
        wrapper.minY = 1.135;
        wrapper.minZ = 0.51;
        wrapper.maxX = 1.49;
        wrapper.maxY = 1.49;
        wrapper.maxZ = 1.49;
        RenderEntityBlock
            .renderBlock(wrapper, APIProxy.getWorld(), 0, 0, 0, false);  
        GL11.glEndList();

        liquidId = OIL;

        wrapper = new RenderEntityBlock.BlockInterface();

        if (liquidId < pb.m.length && pb.m[liquidId] != null) {
            wrapper.texture = pb.m[liquidId].bN;
        } else {
            wrapper.texture = yr.e[liquidId].b(0);
        }

        // The oil and fuel lists use identical bounds and differ only in the texture index
        // recorded from their liquid.
        displayList[OIL_LIST] = ew.a(1);

        GL11.glNewList(displayList[OIL_LIST], GL11.GL_COMPILE);
        wrapper.minX = 0.51;
        wrapper.minY = 0.51;
        wrapper.minZ = 0.51;
        wrapper.maxX = 1.49;
        wrapper.maxY = 0.615;
        wrapper.maxZ = 1.49;
        RenderEntityBlock
            .renderBlock(wrapper, APIProxy.getWorld(), 0, 0, 0, false);  
        GL11.glEndList();
        
        liquidId = FUEL;        
        wrapper = new RenderEntityBlock.BlockInterface();

        if (liquidId < pb.m.length && pb.m[liquidId] != null) {
            wrapper.texture = pb.m[liquidId].bN;
        } else {
            wrapper.texture = yr.e[liquidId].b(0);
        }

        displayList[FUEL_LIST] = ew.a(1);

        GL11.glNewList(displayList[FUEL_LIST], GL11.GL_COMPILE);
        wrapper.minX = 0.51;
        wrapper.minY = 0.51;
        wrapper.minZ = 0.51;
        wrapper.maxX = 1.49;
        wrapper.maxY = 0.615;
        wrapper.maxZ = 1.49;
        RenderEntityBlock
            .renderBlock(wrapper, APIProxy.getWorld(), 0, 0, 0, false);  
        GL11.glEndList();

    }

    public void inventoryRender(double x, double y, double z, float f, float f1) {
        // The inventory view sets the top to the same rotation as facing 3 and always shows the
        // FUEL layer.
        top.g = (float) Math.PI;
        render(FUEL, x, y, z);
    }

        public void a(kw tileentity, double x, double y, double z, float f) {
        // top is one shared part, so each call sets its rotation before drawing. Facing 2 and any
        // value outside 2 to 5 give 0.
        short facing = ((TileEntityBlock)tileentity).getFacing();
                switch (facing){
                case 2:
                    top.g = 0.0F;
                    break;
                case 3:
                    top.g = (float) Math.PI;
                    break;
                case 4:
                    top.g = (float) Math.PI / 2;
                    break;
                case 5:
                    top.g = (float) -Math.PI / 2;
                    break;
                default:
                    top.g = 0.0F;
        	
                }
        
        // A tile with no stored liquid passes 0, which render treats as no stored-liquid layer.
        render(((TileEntityPetrochemicalGenerator)tileentity)
        		.getLiquidQuantity() > 0  ? 
                    ((TileEntityPetrochemicalGenerator)tileentity).getLiquidId() : 0, x ,y ,z);
        
    }

    private void render(int liquidId, double x, double y, double z) {
        // A factor of 1/16 is passed to every part.
        float factor = 1 / 16F;

        // The matrix push and pop undo the translation, and lighting is turned back on at the end,
        // so GL state is left as it was found.
        GL11.glPushMatrix();
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glTranslatef((float) x, (float) y, (float) z);
        MinecraftForgeClient.bindTexture(baseTexture);
        base.a(factor);
        MinecraftForgeClient.bindTexture(tubesTexture);
        tubes.a(factor);
        tubes2.a(factor);
        tubes3.a(factor);
        tubes4.a(factor);
        tubes5.a(factor);
        tubes6.a(factor);
        tubes7.a(factor);
        MinecraftForgeClient.bindTexture(supportsTexture);
        supports.a(factor);
        MinecraftForgeClient.bindTexture(topTexture);
        top.a(factor);

        Object blockOrItem= null;
        // Any nonzero id other than OIL replays FUEL_LIST. The texture file bound just before
        // comes from that id, while the list keeps the texture index recorded for FUEL.
        if (liquidId != 0) {
            if (liquidId < pb.m.length && pb.m[liquidId] != null) {
                blockOrItem = pb.m[liquidId];
            } else {
                blockOrItem = yr.e[liquidId];
            }

            if (blockOrItem instanceof ITextureProvider) {
                MinecraftForgeClient.bindTexture(((ITextureProvider) blockOrItem).getTextureFile());
            } else {
                MinecraftForgeClient.bindTexture("/terrain.png");
            }
            GL11.glCallList(displayList[liquidId == OIL ? OIL_LIST : FUEL_LIST]);            
        }
        // The pb.A.bO layer from list 0 is drawn on every call, whether or not the tile holds
        // liquid.
        liquidId = pb.A.bO;
        blockOrItem= null;
        if (liquidId < pb.m.length && pb.m[liquidId] != null) {
            blockOrItem = pb.m[liquidId];
        } else {
            blockOrItem = yr.e[liquidId];
        }

        if (blockOrItem instanceof ITextureProvider) {
            MinecraftForgeClient.bindTexture(((ITextureProvider) blockOrItem).getTextureFile());
        } else {
            MinecraftForgeClient.bindTexture("/terrain.png");
        }
        GL11.glCallList(displayList[0]);
        GL11.glEnable(GL11.GL_LIGHTING);
        GL11.glPopMatrix();

    }
}
