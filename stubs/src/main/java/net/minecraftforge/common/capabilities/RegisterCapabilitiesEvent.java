// Stand-in for Forge's event, on the mod bus, where mods register their capability types.
package net.minecraftforge.common.capabilities;

import net.minecraftforge.eventbus.api.Event;

public class RegisterCapabilitiesEvent extends Event {
	/** Makes the capability of that type known, whether or not a token has asked for it yet. */
	public void register(Class<?> type) {
		CapabilityManager.get(type.getName());
	}
}
