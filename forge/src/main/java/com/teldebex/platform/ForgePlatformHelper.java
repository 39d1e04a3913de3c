/*
 * Gives Forge's answers to the platform helper. The name is "Forge", a mod counts as loaded when
 * ModList says so, development means FMLLoader reports no production, and the config folder is
 * Forge's. It offers no library config screen.
 */
package com.teldebex.platform;

import com.teldebex.platform.services.IPlatformHelper;

import java.nio.file.Path;

import net.minecraft.client.gui.screens.Screen;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.loading.FMLLoader;
import net.minecraftforge.fml.loading.FMLPaths;

public class ForgePlatformHelper implements IPlatformHelper {

    @Override
    public String getPlatformName() {
        return "Forge";
    }

    @Override
    public boolean isModLoaded(String modId) {
        return ModList.get().isLoaded(modId);
    }

    @Override
    public boolean isDevelopmentEnvironment() {
        return !FMLLoader.isProduction();
    }

    @Override
    public Path getConfigDir() {
        return FMLPaths.CONFIGDIR.get();
    }

    /**
     * As on NeoForge: the YACL and Cloth screens are Fabric's, and null stands for the built-in
     * screen.
     */
    @Override
    public Screen createConfigScreen(Screen parent) {
        return null;
    }
}
