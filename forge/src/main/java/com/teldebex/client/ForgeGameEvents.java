/*
 * Adds a client-side GUI overlay layer, keyed armor_hud under the mod's namespace, that draws
 * through the shared TeldeBexHud instance.
 */
package com.teldebex.client;

import com.teldebex.Constants;
import com.teldebex.hud.TeldeBexHud;

import net.minecraft.resources.Identifier;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.AddGuiOverlayLayersEvent;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Subscribed on the Forge game bus for the client distribution only.
 */
@Mod.EventBusSubscriber(modid = Constants.MOD_ID, bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public final class ForgeGameEvents {
    private ForgeGameEvents() {
    }

    @SubscribeEvent
    public static void onRegisterGuiOverlays(AddGuiOverlayLayersEvent event) {
        event.getLayeredDraw().add(
                Identifier.fromNamespaceAndPath(Constants.MOD_ID, "armor_hud"),
                (guiGraphics, deltaTracker) -> TeldeBexHud.get().render(guiGraphics, deltaTracker.getGameTimeDeltaTicks())
        );
    }
}
