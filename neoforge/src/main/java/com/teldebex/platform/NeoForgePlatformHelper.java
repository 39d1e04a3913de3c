/*
 * Gives NeoForge's answers to the platform helper. The name is "NeoForge", a mod counts as loaded
 * when ModList says so, development means FMLEnvironment reports no production, and the config
 * folder is NeoForge's. It offers no library config screen.
 */
package com.teldebex.platform;

import com.teldebex.platform.services.IPlatformHelper;

import java.nio.file.Path;

import net.minecraft.client.gui.screens.Screen;
import net.neoforged.fml.ModList;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.fml.loading.FMLPaths;

public class NeoForgePlatformHelper implements IPlatformHelper {

    @Override
    public String getPlatformName() {
        return "NeoForge";
    }

    @Override
    public boolean isModLoaded(String modId) {
        return ModList.get().isLoaded(modId);
    }

    @Override
    public boolean isDevelopmentEnvironment() {
        return !FMLEnvironment.isProduction();
    }

    @Override
    public Path getConfigDir() {
        return FMLPaths.CONFIGDIR.get();
    }

    /**
     * The YACL and Cloth screens are Fabric's, so NeoForgeClientEvents.registerConfigScreen falls
     * back to the built-in screen.
     */
    @Override
    public Screen createConfigScreen(Screen parent) {
        return null;
    }
}
