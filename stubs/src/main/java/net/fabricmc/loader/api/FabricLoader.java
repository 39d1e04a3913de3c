// Stand-in for Fabric Loader: the config folder, the installed mod ids (comma-separated) and the development flag
// come from the system properties stub.configDir, stub.mods and stub.development.
package net.fabricmc.loader.api;

import java.nio.file.Path;
import java.util.List;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public boolean isModLoaded(String modId) {
        return List.of(System.getProperty("stub.mods", "").split(",")).contains(modId);
    }

    public boolean isDevelopmentEnvironment() {
        return Boolean.getBoolean("stub.development");
    }

    public Path getConfigDir() {
        return Path.of(System.getProperty("stub.configDir", "config"));
    }
}
