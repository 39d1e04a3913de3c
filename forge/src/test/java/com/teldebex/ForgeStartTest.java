/*
 * Starts the mod through ForgeExample. It checks that the Forge platform helper is the one loaded
 * and that the only overlay added is teldebex:armor_hud. It checks that the overlay draws a lone
 * helmet's number, 165 − 15 = 150, with the text at x 72 beside the slot at 73 next to the hotbar.
 * Last, save() must write armorhud.json into the config folder given at start.
 */
package com.teldebex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.teldebex.config.TeldeBexConfig;
import com.teldebex.platform.Services;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The Forge start and its HUD overlay. */
class ForgeStartTest {
    @TempDir
    static Path configDir;

    @Test
    void theModStartsOnForgeAndItsOverlayDrawsTheHud() throws Exception {
        ForgeExample forge = new ForgeExample(configDir);
        assertEquals("Forge", Services.PLATFORM.getPlatformName());
        assertEquals(List.of(Identifier.fromNamespaceAndPath("teldebex", "armor_hud")),
                List.copyOf(forge.overlays.getLayeredDraw().layers().keySet()));

        LocalPlayer player = new LocalPlayer();
        player.setItemSlot(EquipmentSlot.HEAD, new ItemStack("iron_helmet", 165, 15));
        Minecraft.getInstance().player = player;
        assertTrue(forge.frame().contains("text \"150\" 72,211 color ffffffff shadow"));

        TeldeBexConfig.save();
        assertTrue(Files.exists(configDir.resolve("armorhud.json")));
    }
}
