// Stand-in for Forge's packet channel: a message is encoded to bytes; for the local player it is decoded and handled on the client, for others dropped.
package net.minecraftforge.network.simple;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
	private final boolean clientAccepts;
	private final List<MessageBuilder<?>> messages = new ArrayList<>();

	public SimpleChannel(boolean clientAccepts) {
		this.clientAccepts = clientAccepts;
	}

	public <M> MessageBuilder<M> messageBuilder(Class<M> type, int index, NetworkDirection direction) {
		// The index and direction are ignored; send picks the builder by the message's exact
		// class, where Forge goes by the index sent with each packet.
		return new MessageBuilder<>(type);
	}

	@SuppressWarnings("unchecked")
	public <M> void send(PacketDistributor.PacketTarget target, M message) {
		MessageBuilder<M> builder = (MessageBuilder<M>) messages.stream().filter(registered -> registered.type == message.getClass()).findFirst()
				.orElseThrow(() -> new IllegalArgumentException("Unregistered message " + message.getClass().getName()));
		FriendlyByteBuf buffer = new FriendlyByteBuf();
		builder.encoder.accept(message, buffer);
		Player local = Minecraft.m_91087_().f_91074_;
		// A client that doesn't accept the version silently drops every message here, where Forge
		// refuses the connection.
		if (clientAccepts && local != null && local.m_7755_().m_6111_().equals(target.player().m_7755_().m_6111_())) {
			NetworkEvent.Context context = new NetworkEvent.Context();
			builder.consumer.accept(builder.decoder.apply(buffer), () -> context);
		}
	}

	public class MessageBuilder<M> {
		private final Class<M> type;
		private BiConsumer<M, FriendlyByteBuf> encoder;
		private Function<FriendlyByteBuf, M> decoder;
		private BiConsumer<M, Supplier<NetworkEvent.Context>> consumer;

		private MessageBuilder(Class<M> type) {
			this.type = type;
		}

		public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> encoder) {
			this.encoder = encoder;
			return this;
		}

		public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> decoder) {
			this.decoder = decoder;
			return this;
		}

		public MessageBuilder<M> consumer(BiConsumer<M, Supplier<NetworkEvent.Context>> consumer) {
			this.consumer = consumer;
			return this;
		}

		public void add() {
			messages.add(this);
		}
	}
}
