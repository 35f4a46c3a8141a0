// Stand-in for Minecraft's chat formatting: the colours that the mod names.
package net.minecraft;

public enum ChatFormatting {
	RED(0xFF5555), WHITE(0xFFFFFF);

	private final Integer color;

	ChatFormatting(Integer color) {
		this.color = color;
	}

	public Integer m_126665_() {
		return color;
	}
}
