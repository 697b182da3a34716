/*
 * Client-side helpers: the server-send methods do nothing and isServerSide always reports false,
 * so only sendToServer sends anything.
 */
package cofh.thermalexpansion.core;

import cofh.thermalexpansion.core.network.TE_Packet;

import forge.NetworkMod;

import java.io.File;

import net.minecraft.client.Minecraft;

import unnamed.EntityPlayer;
import unnamed.ModLoader;
import unnamed.Packet;
import unnamed.World;
import unnamed.WorldClient;

public class TE_Proxy {

    public static File getPropertyFile() {

        // Joins the config path onto the File returned by Minecraft.b().
        return new File(Minecraft.b(), "/config/ThermalExpansion.cfg");
    }

    public static boolean isClient(World world) {

        return world instanceof WorldClient;
    }

    public static boolean isRemote() {

        return ModLoader.getMinecraftInstance().f.isRemote;
    }

    /* SERVER */
    public static boolean isServerSide() {

        return false;
    }

    public static void sendToPlayer(EntityPlayer player, TE_Packet packet) {

    }

    public static void sendToPlayers(Packet packet, World worldObj, int x, int y, int z, int maxDistance, NetworkMod instance) {

    }

    /* CLIENT */
    public static void sendToServer(Packet packet) {

        // Sends only when there is a packet and the world is remote, which lets tiles call this
        // after every local change.
        if (packet != null && isRemote()) {
            ModLoader.getMinecraftInstance().q().addToSendQueue(packet);
        }
    }

}
