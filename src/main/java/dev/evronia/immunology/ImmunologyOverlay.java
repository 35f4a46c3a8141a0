/*
 * Draws the immunology value of the player in the client's f_91074_ field as an image frame picked
 * by that value, with the number printed below it in red once the deterioration is unrecoverable.
 * Nothing is drawn while ImmunologyKeyMap.isHIDDEN() is true or the player or its capability is
 * missing.
 */
package dev.evronia.immunology;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import dev.evronia.immunology.capability.ImmunologyCapability;
import dev.evronia.immunology.capability.ImmunologyCapabilityProvider;
import dev.evronia.immunology.util.TextureUtil;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.gui.ForgeIngameGui;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ImmunologyOverlay {
    private static final Logger log = LogManager.getLogger(ImmunologyOverlay.class);

    public static void render(ForgeIngameGui forgeIngameGui, PoseStack poseStack, float partialTick, int width, int height) {
        Minecraft.m_91087_().m_91307_().m_6180_("immunologyOverlay");
        // This early return still makes the m_7238_ call, so every exit ends with the same call
        // that follows the m_6180_ call above.
        if (Minecraft.m_91087_().f_91074_ == null || ImmunologyKeyMap.isHIDDEN()) {
            Minecraft.m_91087_().m_91307_().m_7238_();
            return;
        }
        ImmunologyCapabilityProvider.getCapability(Minecraft.m_91087_().f_91074_).ifPresent(cap -> {
            // Maps 0–100 onto a frame index. With the 13 frames, the step is 100 / 13 =
            // 7, so 50 gives 6 and 0 gives -1.
            int keyFrame = cap.getImmunologyValue() / (100 / TextureUtil.getHUDFrame().size()) - 1;
            // A value of 100 gives 100 / 7 - 1 = 13, one past the last of 13 frames, so it becomes
            // index 12.
            if (keyFrame >= 13) {
                keyFrame = TextureUtil.getHUDFrame().size() - 1;
            } else if (keyFrame <= 0) {
                keyFrame = 0;
            }
            ResourceLocation frame = TextureUtil.getHUDFrame().get(keyFrame);

            RenderSystem.m_157456_(0, frame);
            int scaledHeight = Minecraft.m_91087_().m_91268_().m_85446_();
            int scaledWidth = Minecraft.m_91087_().m_91268_().m_85445_();
            // With a scaled width of 320 and height of 240, the image is placed at 144, 14 and the
            // number below at 160, 50.
            GuiComponent.m_93133_(poseStack, scaledWidth / 2 - 16, scaledHeight / 8 - 16, 0, 0, 32, 32, 32, 32);
            GuiComponent.m_93208_(poseStack, Minecraft.m_91087_().f_91062_, "%d".formatted(cap.getImmunologyValue()), scaledWidth / 2, scaledHeight / 8 + 20, cap.isDeteriorationUnrecoverable() ? ChatFormatting.RED.m_126665_() : ChatFormatting.WHITE.m_126665_());
        });
        Minecraft.m_91087_().m_91307_().m_7238_();
    }
}
