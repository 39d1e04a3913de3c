// Stand-in for Minecraft's frame timer, as the HUD layers receive it.
package net.minecraft.client;

public interface DeltaTracker {
    float getGameTimeDeltaTicks();
}
