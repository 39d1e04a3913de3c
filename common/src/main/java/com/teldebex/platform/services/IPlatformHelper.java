/*
 * Declares the platform queries that common code needs: platform name, whether a mod is loaded,
 * the dev-environment flag, the config directory and building a config screen.
 */
package com.teldebex.platform.services;

import java.nio.file.Path;

import net.minecraft.client.gui.screens.Screen;

public interface IPlatformHelper {
    String getPlatformName();
    boolean isModLoaded(String modId);
    boolean isDevelopmentEnvironment();
    Path getConfigDir();
    Screen createConfigScreen(Screen parent);

    default String getEnvironmentName() {
        return isDevelopmentEnvironment() ? "development" : "production";
    }
}
