// Stand-in for Forge's paths: the config folder comes from the system property stub.configDir.
package net.minecraftforge.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
    CONFIGDIR;

    public Path get() {
        return Path.of(System.getProperty("stub.configDir", "config"));
    }
}
