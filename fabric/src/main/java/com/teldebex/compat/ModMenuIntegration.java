package com.teldebex.compat;

import com.teldebex.platform.Services;
import com.teldebex.screen.VanillaConfigScreen;
import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import net.minecraft.client.gui.screens.Screen;

public class ModMenuIntegration implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        // The lambda runs on every open, so the screen type is chosen again each time and a menu
        // style saved since the last open takes effect.
        return parent -> {
            // Use the cross-platform method (picks YACL, Cloth or Vanilla)
            Screen screen = Services.PLATFORM.createConfigScreen(parent);
            
            // If the platform gave no screen, fall back to our Vanilla UI
            if (screen == null) {
                return new VanillaConfigScreen(parent);
            }
            
            return screen;
        };
    }
}
