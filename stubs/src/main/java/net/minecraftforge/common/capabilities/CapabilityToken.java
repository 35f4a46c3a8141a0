// Stand-in for Forge's capability token: an anonymous subclass carries the capability's type.
package net.minecraftforge.common.capabilities;

public abstract class CapabilityToken<T> {
}
