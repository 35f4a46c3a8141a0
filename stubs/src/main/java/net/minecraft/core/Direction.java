// Stand-in for Minecraft's direction; the mod only passes it on, so no direction is needed.
package net.minecraft.core;

public enum Direction {
}
