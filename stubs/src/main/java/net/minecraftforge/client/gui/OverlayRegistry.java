// Stand-in for Forge's overlay registry: overlays drawn in the order registered; a registered one starts enabled.
package net.minecraftforge.client.gui;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class OverlayRegistry {
	private static final Map<IIngameOverlay, Boolean> OVERLAYS = new LinkedHashMap<>();

	public static IIngameOverlay registerOverlayTop(String displayName, IIngameOverlay overlay) {
		OVERLAYS.put(overlay, true);
		return overlay;
	}

	/** An overlay that was never registered is left alone. */
	public static void enableOverlay(IIngameOverlay overlay, boolean enable) {
		OVERLAYS.replace(overlay, enable);
	}

	public static List<IIngameOverlay> enabledOverlays() {
		return OVERLAYS.entrySet().stream().filter(Map.Entry::getValue).map(Map.Entry::getKey).toList();
	}
}
