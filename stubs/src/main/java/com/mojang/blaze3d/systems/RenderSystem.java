// Stand-in for Minecraft's render system: the texture bound to each shader unit.
package com.mojang.blaze3d.systems;

import net.minecraft.resources.ResourceLocation;

public class RenderSystem {
	private static final ResourceLocation[] SHADER_TEXTURES = new ResourceLocation[12];

	public static void m_157456_(int unit, ResourceLocation texture) {
		SHADER_TEXTURES[unit] = texture;
	}

	public static ResourceLocation getShaderTexture(int unit) {
		return SHADER_TEXTURES[unit];
	}
}
