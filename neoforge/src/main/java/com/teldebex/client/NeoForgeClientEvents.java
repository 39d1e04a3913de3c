/*
 * Connects NeoForge client hooks to the shared code: a GUI layer that calls the armor HUD every
 * frame, a log line at client setup, and the mod's config screen. That screen prefers the platform
 * service's screen and falls back to the built-in one.
 */
package com.teldebex.client;

import com.teldebex.Constants;
import com.teldebex.hud.TeldeBexHud;
import com.teldebex.platform.Services;
import com.teldebex.screen.VanillaConfigScreen;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.resources.Identifier;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

/**
 * Registered on the mod event bus from the TeldeBex constructor, and only on the client.
 */
public class NeoForgeClientEvents {

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        Constants.LOG.info("TeldeBex client initialized on NeoForge");
    }

    @SubscribeEvent
    public static void onRegisterGuiLayers(RegisterGuiLayersEvent event) {
        // Registered above every other layer. It uses the unforced render path, so the HUD's own
        // visibility checks still apply.
        event.registerAboveAll(
                Identifier.fromNamespaceAndPath(Constants.MOD_ID, "armor_hud"),
                (graphics, deltaTracker) -> TeldeBexHud.get().render(
                        graphics,
                        deltaTracker.getGameTimeDeltaTicks()
                )
        );
    }

    public static void registerConfigScreen(ModContainer container) {
        container.registerExtensionPoint(IConfigScreenFactory.class, (minecraft, parent) -> {
            Screen screen = Services.PLATFORM.createConfigScreen(parent);
            // A null from the platform service falls back to VanillaConfigScreen with the same
            // parent.
            return screen != null ? screen : new VanillaConfigScreen(parent);
        });
    }

}
