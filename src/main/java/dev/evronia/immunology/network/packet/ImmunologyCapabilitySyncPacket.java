/*
 * Carries a player's immunology capability as an NBT compound from server to client. The server
 * builds the packet from a tag, and encoder writes that tag to the buffer. On the client, the
 * buffer constructor reads the tag back, and consumer queues the update for the game thread. init
 * must run once, during channel setup, to register the packet for the play-to-client direction.
 */
package dev.evronia.immunology.network.packet;

import dev.evronia.immunology.network.ImmunologyNetworkChannel;
import dev.evronia.immunology.util.CapabilitySyncUtil;

import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;

public class ImmunologyCapabilitySyncPacket extends AbstractPacket {
    /**
     * Holds the whole serialized capability, which the client deserializes into its own player's
     * capability.
     */
    CompoundTag capabilityNbtCompound;

    public ImmunologyCapabilitySyncPacket(FriendlyByteBuf packetByteBuf) {
        this.capabilityNbtCompound = packetByteBuf.m_130260_();
    }

    public ImmunologyCapabilitySyncPacket(CompoundTag nbtCompound) {
        this.capabilityNbtCompound = nbtCompound;
    }

    @Override
    public void encoder(FriendlyByteBuf packetBuffer) {
        packetBuffer.m_130079_(this.capabilityNbtCompound);
    }

    @Override
    public boolean consumer(Supplier<NetworkEvent.Context> ctx) {
        // enqueueWork defers the read to the main game thread rather than touching the client
        // player from the network thread.
        ctx.get().enqueueWork(() -> CapabilitySyncUtil.readImmunologyCapabilityFromServer(this.capabilityNbtCompound));
        // Marks the packet as handled; the actual read happens later in the queued work.
        ctx.get().setPacketHandled(true);
        return true;
    }


    public static void init() {
        ImmunologyNetworkChannel.INSTANCE.messageBuilder(ImmunologyCapabilitySyncPacket.class, ImmunologyNetworkChannel.nextIndex(), NetworkDirection.PLAY_TO_CLIENT)
            .consumer(ImmunologyCapabilitySyncPacket::consumer)
            .decoder(ImmunologyCapabilitySyncPacket::new)
            .encoder(ImmunologyCapabilitySyncPacket::encoder)
            .add();
    }

}
