// Stand-in for NeoForge's paths: the config folder comes from the system property stub.configDir.
package net.neoforged.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
    CONFIGDIR;

    public Path get() {
        return Path.of(System.getProperty("stub.configDir", "config"));
    }
}
