// Stand-in for Minecraft's translatable text: shown from the mods' en_us.json, or as its key when absent.
package net.minecraft.network.chat;

import java.util.Arrays;

import net.minecraftforge.fml.ModLoader;

public class TranslatableComponent extends MutableComponent {
	private final Object[] args;

	public TranslatableComponent(String key, Object... args) {
		super(key);
		this.args = args;
	}

	@Override
	public String getString() {
		Object[] shown = Arrays.stream(args).map(arg -> arg instanceof Component component ? component.getString() : arg).toArray();
		return String.format(ModLoader.translate(m_6111_()), shown);
	}
}
