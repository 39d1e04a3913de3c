// Stand-in for NeoForge's environment: the side comes from the system property stub.dist (CLIENT by default or
// DEDICATED_SERVER), and production is the opposite of stub.development.
package net.neoforged.fml.loading;

import net.neoforged.api.distmarker.Dist;

public class FMLEnvironment {
    public static Dist getDist() {
        return Dist.valueOf(System.getProperty("stub.dist", "CLIENT"));
    }

    public static boolean isProduction() {
        return !Boolean.getBoolean("stub.development");
    }
}
