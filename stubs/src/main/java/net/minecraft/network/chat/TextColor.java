// Stand-in for Minecraft's text colour: a named ChatFormatting colour and its RGB.
package net.minecraft.network.chat;

import java.util.Arrays;

import net.minecraft.ChatFormatting;

public record TextColor(int value, String name) {
	public static TextColor m_131268_(String name) {
		return Arrays.stream(ChatFormatting.values()).filter(format -> format.name().equalsIgnoreCase(name)).findFirst()
				.map(format -> new TextColor(format.m_126665_(), name)).orElse(null);
	}

	@Override
	public String toString() {
		return name;
	}
}
