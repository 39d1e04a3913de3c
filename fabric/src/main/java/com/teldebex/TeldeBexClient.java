package com.teldebex;

import com.teldebex.hud.TeldeBexHud;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

public class TeldeBexClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        CommonClass.init();
        Constants.LOG.info("TeldeBex client initialized on Fabric");

        // Registered once at client start; every HUD frame goes through the single TeldeBexHud
        // instance with the tracker's game-time tick delta.
        HudRenderCallback.EVENT.register((guiGraphics, deltaTracker) -> {
            TeldeBexHud.get().render(guiGraphics, deltaTracker.getGameTimeDeltaTicks());
        });
    }
}
