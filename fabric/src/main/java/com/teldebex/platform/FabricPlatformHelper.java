/*
 * Supplies the Fabric side of the platform service. Loader queries go straight to FabricLoader.
 * createConfigScreen reads menuStyle from the shared TeldeBexConfig and checks whether YACL or
 * Cloth Config is loaded before touching either library. It falls back to VanillaConfigScreen when
 * neither applies.
 */
package com.teldebex.platform;

import com.teldebex.config.TeldeBexConfig;
import com.teldebex.platform.services.IPlatformHelper;
import com.teldebex.screen.ClothConfigScreen;
import com.teldebex.screen.VanillaConfigScreen;
import com.teldebex.screen.YaclConfigScreen;

import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.gui.screens.Screen;

public class FabricPlatformHelper implements IPlatformHelper {

    @Override
    public String getPlatformName() {
        return "Fabric";
    }

    @Override
    public boolean isModLoaded(String modId) {
        return FabricLoader.getInstance().isModLoaded(modId);
    }

    @Override
    public boolean isDevelopmentEnvironment() {
        return FabricLoader.getInstance().isDevelopmentEnvironment();
    }

    @Override
    public Path getConfigDir() {
        return FabricLoader.getInstance().getConfigDir();
    }

    @Override
    public Screen createConfigScreen(Screen parent) {
        // menuStyle is read on every call, so a style saved from any config screen decides the
        // next screen opened. DEFAULT skips all loader checks. A chosen YACL or CLOTH falls
        // through to the order YACL, Cloth, Vanilla when its mod is absent, so CLOTH with only
        // YACL installed opens YACL.
        TeldeBexConfig.ConfigScreenStyle style = TeldeBexConfig.get().menuStyle;
        
        // 1. Check for explicit user choice
        if (style == TeldeBexConfig.ConfigScreenStyle.DEFAULT) {
            return new VanillaConfigScreen(parent);
        }
        if (style == TeldeBexConfig.ConfigScreenStyle.YACL && FabricLoader.getInstance().isModLoaded("yet_another_config_lib_v3")) {
            return YaclScreenHelper.create(parent);
        }
        if (style == TeldeBexConfig.ConfigScreenStyle.CLOTH && FabricLoader.getInstance().isModLoaded("cloth-config")) {
            return ClothScreenHelper.create(parent);
        }

        // 2. Automatic Fallback (If 'AUTO' or chosen style isn't available)
        if (FabricLoader.getInstance().isModLoaded("yet_another_config_lib_v3")) {
            return YaclScreenHelper.create(parent);
        }
        if (FabricLoader.getInstance().isModLoaded("cloth-config")) {
            return ClothScreenHelper.create(parent);
        }

        // 3. Ultimate Fallback
        return new VanillaConfigScreen(parent);
    }

    /**
     * Both helpers are reached only after the matching isModLoaded check has passed.
     */
    private static class YaclScreenHelper {
        public static Screen create(Screen parent) {
            return YaclConfigScreen.create(parent);
        }
    }

    private static class ClothScreenHelper {
        public static Screen create(Screen parent) {
            return ClothConfigScreen.create(parent);
        }
    }
}
