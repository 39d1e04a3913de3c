// Stand-in for Forge's loader: production is the opposite of the system property stub.development.
package net.minecraftforge.fml.loading;

public class FMLLoader {
    public static boolean isProduction() {
        return !Boolean.getBoolean("stub.development");
    }
}
