/*
 * Serves as the NeoForge entry point: it runs the shared initialization, then, on the client only,
 * registers the HUD event handlers and the config-screen factory.
 */
package com.teldebex;

import com.teldebex.client.NeoForgeClientEvents;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLEnvironment;

@Mod(Constants.MOD_ID)
public class TeldeBex {

    public TeldeBex(IEventBus eventBus, ModContainer container) {
        CommonClass.init();

        // The guard keeps client-only handlers from being registered on a server distribution.
        if (FMLEnvironment.getDist() == Dist.CLIENT) {
            eventBus.register(NeoForgeClientEvents.class);

            NeoForgeClientEvents.registerConfigScreen(container);
        }
    }

}
