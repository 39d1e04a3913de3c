// Stand-in for Forge's HUD overlay event: hands out the layered draw that the overlays are added to.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.LayeredDraw;

public class AddGuiOverlayLayersEvent {
    private final LayeredDraw layeredDraw = new LayeredDraw();

    public LayeredDraw getLayeredDraw() {
        return layeredDraw;
    }
}
