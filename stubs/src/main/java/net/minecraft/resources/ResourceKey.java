// Stand-in for Minecraft's resource key; here only the keys of registries, by their location.
package net.minecraft.resources;

public record ResourceKey<T>(ResourceLocation location) {
}
