// Stand-in for Forge's registry events; Register is posted on each mod bus after the mods are made.
package net.minecraftforge.event;

import net.minecraftforge.eventbus.api.Event;

public class RegistryEvent extends Event {
	public static class Register extends RegistryEvent {
	}
}
