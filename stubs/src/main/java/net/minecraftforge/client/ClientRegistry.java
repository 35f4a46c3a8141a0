// Stand-in for Forge's client registry: the registered key mappings.
package net.minecraftforge.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.KeyMapping;

public class ClientRegistry {
	private static final List<KeyMapping> KEY_MAPPINGS = new ArrayList<>();

	public static void registerKeyBinding(KeyMapping key) {
		KEY_MAPPINGS.add(key);
	}

	/** A key press reaches every registered mapping. */
	public static void press(int keyCode) {
		KEY_MAPPINGS.forEach(key -> key.press(keyCode));
	}
}
