// Stand-in for Minecraft's GUI drawing: the stand-in renderer prints each draw.
package net.minecraft.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;

public class GuiComponent {
	/**
	 * Prints only, ignoring the pose, UV and texture size Minecraft's blit draws with.
	 */
	public static void m_93133_(PoseStack poseStack, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
		System.out.printf("blit %s at %d,%d size %dx%d%n", RenderSystem.getShaderTexture(0), x, y, width, height);
	}

	public static void m_93208_(PoseStack poseStack, Minecraft.Font font, String text, int centreX, int y, int color) {
		System.out.printf("text \"%s\" centred at %d,%d colour #%06X%n", text, centreX, y, color);
	}
}
