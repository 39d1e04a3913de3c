// Stand-in for Forge's mod list: the installed mod ids come, comma-separated, from the system property stub.mods.
package net.minecraftforge.fml;

import java.util.List;

public class ModList {
    private static final ModList INSTANCE = new ModList();

    public static ModList get() {
        return INSTANCE;
    }

    public boolean isLoaded(String modId) {
        return List.of(System.getProperty("stub.mods", "").split(",")).contains(modId);
    }
}
