// Stand-in for Forge's in-game GUI; the overlays draw through GuiComponent.
package net.minecraftforge.client.gui;

public class ForgeIngameGui {
}
