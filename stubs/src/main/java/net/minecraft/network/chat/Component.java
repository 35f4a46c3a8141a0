// Stand-in for Minecraft's text component.
package net.minecraft.network.chat;

public interface Component {
	static Component m_130674_(String text) {
		return new MutableComponent(text == null ? "" : text);
	}

	String m_6111_();

	Style getStyle();

	/** The text as shown to a player. */
	default String getString() {
		return m_6111_();
	}
}
