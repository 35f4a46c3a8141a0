// Stand-in for Minecraft's mutable text component: its text and style.
package net.minecraft.network.chat;

public class MutableComponent implements Component {
	private final String text;
	private Style style = Style.f_131099_;

	public MutableComponent(String text) {
		this.text = text;
	}

	@Override
	public String m_6111_() {
		return text;
	}

	@Override
	public Style getStyle() {
		return style;
	}

	public MutableComponent m_6270_(Style style) {
		this.style = style;
		return this;
	}
}
