// Stand-in for Forge's capability provider interface.
package net.minecraftforge.common.capabilities;

import net.minecraft.core.Direction;
import net.minecraftforge.common.util.LazyOptional;

public interface ICapabilityProvider {
	<T> LazyOptional<T> getCapability(Capability<T> cap, Direction side);

	default <T> LazyOptional<T> getCapability(Capability<T> cap) {
		return getCapability(cap, null);
	}

	/** A provider of one capability. */
	static <C> ICapabilityProvider of(Capability<C> capability, LazyOptional<C> instance) {
		// Forge's own ICapabilityProvider has no static factory like this; mods write their own
		// provider class.
		return new ICapabilityProvider() {
			@Override
			public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
				return capability.orEmpty(cap, instance);
			}
		};
	}
}
