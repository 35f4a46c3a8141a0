/*
 * Client key binding that toggles a static HUD-hidden flag. init registers the mapping,
 * onClientTick flips the flag when m_90859_ reports true, and the accessors expose it.
 */
package dev.evronia.immunology;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.client.ClientRegistry;
import net.minecraftforge.event.TickEvent;

public class ImmunologyKeyMap {

	public static final KeyMapping HIDDEN_HUD = new KeyMapping("key.immunology.hidden_hud",
			InputConstants.Type.KEYSYM, 79, "key.categories.misc");

	private static boolean HIDDEN = false;

	public static void init() {
		ClientRegistry.registerKeyBinding(HIDDEN_HUD);
	}

	public static void onClientTick(TickEvent.ClientTickEvent event) {
		// Checking END alone keeps the key from being tested twice per tick, once in each phase.
		if (event.phase == TickEvent.Phase.END && HIDDEN_HUD.m_90859_()) {
			HIDDEN = !HIDDEN;
		}
	}

	public static boolean isHIDDEN() {
		return HIDDEN;
	}

	public static void setHIDDEN(boolean HIDDEN) {
		ImmunologyKeyMap.HIDDEN = HIDDEN;
	}
}
