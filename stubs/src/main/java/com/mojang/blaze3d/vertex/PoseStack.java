// Stand-in for Minecraft's pose stack; the stand-in renderer draws without transforms.
package com.mojang.blaze3d.vertex;

public class PoseStack {
}
