/*
 * Tests the HUD frame that HudRenderCallback draws on Fabric, through lists of drawn lines. Before
 * each test the config goes back to defaults, no screen is open, the GUI is shown and the player
 * wears boots, chestplate and helmet with empty legs. drawn() keeps only the frame lines of one
 * kind, such as "item", "text", "fill" or "sprite". The tests then change single settings and
 * check positions, texts, boxes and the cases where nothing is drawn.
 */
package com.teldebex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.teldebex.config.TeldeBexConfig;

import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The HUD frame that Fabric's HudRenderCallback draws, and its rules. */
class FabricHudTest {
    @TempDir
    static Path configDir;

    private TeldeBexConfig cfg;

    @BeforeAll
    static void start() throws Exception {
        FabricExample.start(configDir, "");
    }

    @BeforeEach
    void wearBootsChestplateAndHelmet() {
        cfg = TeldeBexConfig.get();
        cfg.resetDefaults();
        Minecraft mc = Minecraft.getInstance();
        mc.screen = null;
        mc.options.hideGui = false;
        // Pieces go in feet, legs, chest, head order. The number left is the first number minus
        // the second: 195 − 45 = 150, 528 − 28 = 500, 275 − 275 = … no: 275 − 200 = 75.
        mc.player = FabricExample.player(new ItemStack("iron_boots", 195, 45), null,
                new ItemStack("diamond_chestplate", 528, 28), new ItemStack("turtle_helmet", 275, 200));
    }

    private static List<String> drawn(String kind) {
        return FabricExample.frame().stream().filter(draw -> draw.startsWith(kind)).collect(Collectors.toList());
    }

    @Test
    void drawsEachWornPieceInASlotLeftOfTheHotbarFromBootsUp() {
        // By default the row stands left of the hotbar with boots first, slots 20 apart at x 33,
        // 53 and 73, and the remaining number above each slot, for example "150" for the boots.
        assertEquals(List.of(
                "sprite teldebex:hud/hotbar_slot 31,218 20x22 alpha 1.00",
                "fill 32,220 to 50,238 color 12000000",
                "item iron_boots 33,221",
                "decorations iron_boots 33,221",
                "text \"150\" 32,211 color ffffffff shadow"), FabricExample.frame().subList(0, 5));
        assertEquals(List.of("item iron_boots 33,221", "item diamond_chestplate 53,221", "item turtle_helmet 73,221"),
                drawn("item"));

        // invertOrder only swaps which piece takes which slot; the positions stay the same.
        cfg.invertOrder = true;
        assertEquals(List.of("item turtle_helmet 33,221", "item diamond_chestplate 53,221", "item iron_boots 73,221"),
                drawn("item"));
    }

    @Test
    void aColumnStacksUpwardAndWidensOnlyTheDefaultGap() {
        // A column keeps x 73 and climbs from y 218; the default gap steps 28 per slot, but an
        // explicit gap of 5 steps 21.
        cfg.vertical = true;
        assertEquals(List.of("item iron_boots 73,218", "item diamond_chestplate 73,190", "item turtle_helmet 73,162"),
                drawn("item"));

        cfg.gap = 5;
        assertEquals(List.of("item iron_boots 73,218", "item diamond_chestplate 73,197", "item turtle_helmet 73,176"),
                drawn("item"));
    }

    @Test
    void offsetsMoveTheRowAndANegativeGapCountsAsNone() {
        // The row stays anchored at its right end, 73 plus offsetX = 83. A gap of −3 acts as 0, so
        // slots step 16: 83, 67, 51. y is 221 − 5 = 216.
        cfg.offsetX = 10;
        cfg.offsetY = -5;
        cfg.gap = -3;
        assertEquals(List.of("item iron_boots 51,216", "item diamond_chestplate 67,216", "item turtle_helmet 83,216"),
                drawn("item"));
    }

    @Test
    void durabilityShowsAsPercentBelowOrNotAtAll() {
        // Percent is the number left over the total, rounded: 150/195 = 76.9 gives 77, 500/528
        // gives 95, 75/275 gives 27. Below the slot, the text moves to y 238.
        cfg.showPercent = true;
        cfg.textAbove = false;
        assertEquals(List.of("text \"77%\" 32,238 color ffffffff shadow", "text \"95%\" 52,238 color ffffffff shadow",
                "text \"27%\" 72,238 color ffffffff shadow"), drawn("text"));

        cfg.showText = false;
        assertEquals(List.of(), drawn("text"));
    }

    @Test
    void boxesFollowTheirAlphasOrAreLeftOut() {
        // A borderAlpha of 510 still draws the slot sprite at alpha 1.00.
        cfg.boxAlpha = 255;
        cfg.borderAlpha = 510;
        assertEquals("fill 32,220 to 50,238 color 14000000", drawn("fill").get(0));
        assertEquals("sprite teldebex:hud/hotbar_slot 31,218 20x22 alpha 1.00", drawn("sprite").get(0));

        // A boxAlpha of 6 draws no fill but keeps all three sprites; showBoxes false removes the
        // sprites while the items stay.
        cfg.boxAlpha = 6;
        assertEquals(List.of(), drawn("fill"));
        assertEquals(3, drawn("sprite").size());

        cfg.showBoxes = false;
        assertEquals(List.of(), drawn("sprite"));
        assertEquals(3, drawn("item").size());
    }

    @Test
    void hiddenWhenDisabledUnarmoredOrUnderTheGuiOrAnotherScreen() {
        // Nothing at all is drawn when the HUD is disabled, when hideGui is set, when any other
        // screen is open, when no armor is worn or when there is no player.
        Minecraft mc = Minecraft.getInstance();
        cfg.enabled = false;
        assertEquals(List.of(), FabricExample.frame());
        cfg.enabled = true;

        mc.options.hideGui = true;
        assertEquals(List.of(), FabricExample.frame());
        mc.options.hideGui = false;

        mc.setScreen(new Screen(Component.literal("Chat")) {
        });
        assertEquals(List.of(), FabricExample.frame());

        mc.player = FabricExample.player();
        mc.screen = null;
        assertEquals(List.of(), FabricExample.frame());
        mc.player = null;
        assertEquals(List.of(), FabricExample.frame());
    }

    @Test
    void shownBehindTheYaclAndClothScreensButNotTheBuiltInOne() {
        // With YACL or Cloth installed, the HUD still draws behind their config screens.
        for (String library : List.of("yet_another_config_lib_v3", "cloth-config")) {
            System.setProperty("stub.mods", library);
            FabricExample.openConfig(null);
            assertEquals(3, drawn("item").size(), library);
        }

        System.setProperty("stub.mods", "");
        // The built-in screen hides the HUD frame but draws its own preview at the same place.
        Screen builtIn = FabricExample.openConfig(null);
        assertEquals(List.of(), FabricExample.frame());
        assertTrue(FabricExample.draw(builtIn).contains("item iron_boots 33,221"), "the screen's own preview");
    }
}
