package com.teldebex;

import com.teldebex.hud.TeldeBexHud;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

public class TeldeBexClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        Constants.LOG.info("TeldeBex client initialized on Fabric");

        // Registered once at client start; every HUD frame goes through the single TeldeBexHud
        // instance with the tracker's method_60636 value.
        HudRenderCallback.EVENT.register((guiGraphics, deltaTracker) -> {
            TeldeBexHud.get().render(guiGraphics, deltaTracker.method_60636());
        });
    }
}
