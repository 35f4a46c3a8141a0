/*
 * Builds and caches the HUD sprite locations on first request. Each frame is checked against the
 * client resource manager, and a missing frame aborts with a RuntimeException that wraps the
 * IOException. Later calls return the cached list.
 */
package dev.evronia.immunology.util;

import dev.evronia.immunology.Immunology;

import java.io.IOException;
import java.util.List;
import java.util.stream.IntStream;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;

public class TextureUtil {
    private static List<ResourceLocation> HUD_FRAMES;

    public static List<ResourceLocation> getHUDFrame() {
        if (HUD_FRAMES == null) {
            // rangeClosed includes both ends, giving thirteen frames numbered 0 through 12. toList
            // makes the cached list unmodifiable.
            HUD_FRAMES = IntStream.rangeClosed(0, 12).mapToObj((index) -> {
                try {
                    ResourceLocation identifier = Immunology.id("hud/sprite/" + index + ".png");
                    // Looked up only to fail early when a frame is missing, then closed
                    Minecraft.m_91087_().m_91098_().m_142591_(identifier).close();
                    return identifier;
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }).toList();

        }
        return HUD_FRAMES;
    }
}
