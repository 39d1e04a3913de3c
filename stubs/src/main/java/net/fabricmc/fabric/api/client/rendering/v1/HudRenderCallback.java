// Stand-in for Fabric API's HUD render callback.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.gui.GuiGraphics;

public interface HudRenderCallback {
    Event<HudRenderCallback> EVENT = new Event<>(listeners -> (graphics, deltaTracker) -> {
        for (HudRenderCallback listener : listeners) {
            listener.onHudRender(graphics, deltaTracker);
        }
    });

    void onHudRender(GuiGraphics graphics, DeltaTracker deltaTracker);
}
