/*
 * Starts the mod through NeoForgeExample's real event bus, once as a client and once with
 * stub.dist set to DEDICATED_SERVER. On the client, one layer, teldebex:armor_hud, draws the
 * armor. The registered factory opens the built-in screen, whose Done writes the config folder and
 * goes back to the parent. On the server side no layer and no config factory is registered.
 */
package com.teldebex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.teldebex.screen.VanillaConfigScreen;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The NeoForge start through the real event bus. */
class NeoForgeStartTest {
    @TempDir
    static Path configDir;

    @Test
    void onTheClientTheLayerDrawsTheHudAndTheConfigScreenSavesToTheConfigFolder() throws Exception {
        NeoForgeExample neoForge = new NeoForgeExample(configDir);
        LocalPlayer player = new LocalPlayer();
        // A chestplate alone takes the slot at x 73 next to the hotbar.
        player.setItemSlot(EquipmentSlot.CHEST, new ItemStack("iron_chestplate", 240, 40));
        Minecraft.getInstance().player = player;
        assertEquals(List.of(Identifier.fromNamespaceAndPath("teldebex", "armor_hud")),
                List.copyOf(neoForge.layers.layers().layers().keySet()));
        assertTrue(neoForge.frame().contains("item iron_chestplate 73,221"));

        Screen modList = new Screen(Component.literal("Mods")) {
        };
        Screen screen = neoForge.openConfig(modList);
        // NeoForge's helper offers no library screen, so the factory gives the built-in one.
        assertInstanceOf(VanillaConfigScreen.class, screen);
        // Show Numbers starts ON by default, so one press turns showText off; Done then saves it
        // and reopens modList.
        NeoForgeExample.press(screen, "Show Numbers");
        NeoForgeExample.press(screen, "Done");
        assertTrue(Files.readString(configDir.resolve("armorhud.json")).contains("\"showText\": false"));
        assertSame(modList, Minecraft.getInstance().screen);
    }

    @Test
    void onADedicatedServerNothingClientSideIsRegistered() {
        // Set before the constructor, because NeoForgeExample reads the side from this property
        // while the mod starts; cleared at the end so later starts run as a client.
        System.setProperty("stub.dist", "DEDICATED_SERVER");
        NeoForgeExample neoForge = new NeoForgeExample(configDir);
        // On the server side the mod registers neither the GUI layer nor the config screen
        // factory.
        assertTrue(neoForge.layers.layers().layers().isEmpty());
        assertFalse(neoForge.container.getCustomExtension(IConfigScreenFactory.class).isPresent());
        System.clearProperty("stub.dist");
    }
}
