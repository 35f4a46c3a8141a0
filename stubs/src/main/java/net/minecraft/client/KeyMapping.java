// Stand-in for Minecraft's key mapping: each press of its key is one click to consume.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

public class KeyMapping {
	private final int keyCode;
	private int clicks;

	public KeyMapping(String name, InputConstants.Type type, int keyCode, String category) {
		this.keyCode = keyCode;
	}

	public void press(int code) {
		if (code == keyCode) {
			clicks++;
		}
	}

	public boolean m_90859_() {
		if (clicks == 0) {
			return false;
		}
		clicks--;
		return true;
	}
}
