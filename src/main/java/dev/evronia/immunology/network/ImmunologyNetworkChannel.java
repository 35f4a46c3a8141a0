/*
 * Holds the mod's single Forge network channel and hands out packet discriminator indexes. Client
 * and server accept each other only when their protocol version strings match exactly, and init
 * registers the sync packet, which takes its index from nextIndex.
 */
package dev.evronia.immunology.network;

import dev.evronia.immunology.Immunology;
import dev.evronia.immunology.network.packet.ImmunologyCapabilitySyncPacket;

import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class ImmunologyNetworkChannel {
    private static final String PROTOCOL_VERSION = "1";
    private static int INDEX = 0;

    public static int nextIndex() {
        // Post-increment means the first caller gets 0 and the next gets 1, so each registered
        // packet type gets a distinct id in call order.
        return INDEX++;
    }

    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(
        Immunology.id("network"),
        () -> PROTOCOL_VERSION,
        PROTOCOL_VERSION::equals,
        PROTOCOL_VERSION::equals
    );

    public static void sendToPlayer() {
    }

    public static void init() {
        ImmunologyCapabilitySyncPacket.init();
    }
}
