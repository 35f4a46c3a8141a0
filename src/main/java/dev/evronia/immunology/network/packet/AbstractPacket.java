/*
 * Base type for mod packets. Subclasses write their fields in encoder, read them back in a buffer
 * constructor, and handle the packet in consumer.
 */
package dev.evronia.immunology.network.packet;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public abstract class AbstractPacket {
    public AbstractPacket() {
    }

    protected AbstractPacket(FriendlyByteBuf packetBuffer) {
    }

    public abstract void encoder(FriendlyByteBuf packetBuffer);

    public abstract boolean consumer(Supplier<NetworkEvent.Context> ctx);
}
