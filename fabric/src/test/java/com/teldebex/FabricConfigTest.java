/*
 * Tests how armorhud.json is read and written, and how Mod Menu's factory picks a config screen on
 * Fabric. The mod starts once for the whole class. Each test then resets the shared config object
 * and puts a player in iron boots. restart() drops the cached config so the next get() reads the
 * file, as a new game start would. open() marks which libraries count as installed, sets menuStyle
 * and asks the factory for a screen with modList as its parent. The tests check the file on disk,
 * the screen the factory returns and which screen is current afterwards.
 */
package com.teldebex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.teldebex.config.TeldeBexConfig;
import com.teldebex.config.TeldeBexConfig.ConfigScreenStyle;
import com.teldebex.screen.VanillaConfigScreen;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.NoSuchElementException;

import dev.isxander.yacl3.gui.YACLScreen;
import me.shedaniel.clothconfig2.gui.ConfigScreen;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** armorhud.json, and the config screens that Mod Menu opens on Fabric. */
class FabricConfigTest {
    /**
     * Mod ids put comma-separated into the stub.mods property to mark which config libraries count
     * as installed.
     */
    private static final String YACL = "yet_another_config_lib_v3";
    private static final String CLOTH = "cloth-config";

    @TempDir
    static Path configDir;

    /**
     * Parent passed to every screen the tests open; several tests check it becomes the current
     * screen again after Done or close.
     */
    private final Screen modList = new Screen(Component.literal("Mods")) {
    };

    @BeforeAll
    static void start() throws Exception {
        // Starts with no library installed; later tests change the installed set through open(),
        // which rewrites the property before each screen is made.
        FabricExample.start(configDir, "");
    }

    @BeforeEach
    void defaults() {
        // The config object outlives each test, so its fields go back to defaults here; the file
        // on disk is not reset.
        TeldeBexConfig.get().resetDefaults();
        Minecraft.getInstance().player = FabricExample.player(new ItemStack("iron_boots", 195, 45));
    }

    /** The game starts again: the next get() reads the file. */
    private static TeldeBexConfig restart() throws Exception {
        // The private static field caches the loaded config; setting it to null makes get() read
        // armorhud.json again.
        Field instance = TeldeBexConfig.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        return TeldeBexConfig.get();
    }

    /**
     * Parses the file itself rather than the in-memory object, so an assertion on it proves that a
     * write took place.
     */
    private static JsonObject saved() throws Exception {
        return JsonParser.parseString(Files.readString(configDir.resolve("armorhud.json"))).getAsJsonObject();
    }

    private Screen open(String mods, ConfigScreenStyle style) {
        System.setProperty("stub.mods", mods);
        TeldeBexConfig.get().menuStyle = style;
        return FabricExample.openConfig(modList);
    }

    @Test
    void aMissingEmptyOrMalformedFileGivesDefaultsAndMissingFieldsKeepTheirs() throws Exception {
        // No file at all gives the defaults, for example boxAlpha 220.
        Files.deleteIfExists(configDir.resolve("armorhud.json"));
        assertEquals(220, restart().boxAlpha);

        Files.writeString(configDir.resolve("armorhud.json"), "");
        assertTrue(restart().enabled);

        // Broken JSON is thrown away as a whole: gap stays at its default 4, not the 9 in the
        // text.
        Files.writeString(configDir.resolve("armorhud.json"), "{\"gap\": 9,, \"enabled\": }");
        assertEquals(4, restart().gap);

        // Valid but partial JSON loads the fields it has and keeps the defaults for the rest
        // (boxAlpha 220, showText true).
        Files.writeString(configDir.resolve("armorhud.json"), "{\"gap\": 9, \"menuStyle\": \"CLOTH\"}");
        TeldeBexConfig cfg = restart();
        assertEquals(9, cfg.gap);
        assertEquals(ConfigScreenStyle.CLOTH, cfg.menuStyle);
        assertEquals(220, cfg.boxAlpha);
        assertTrue(cfg.showText);
    }

    @Test
    void savedSettingsAreLoadedOnTheNextStart() throws Exception {
        TeldeBexConfig cfg = TeldeBexConfig.get();
        cfg.vertical = true;
        cfg.offsetX = -40;
        cfg.menuStyle = ConfigScreenStyle.YACL;
        // Changes to the fields reach the file only through save(); restart() then proves they
        // come back.
        TeldeBexConfig.save();

        cfg = restart();
        assertTrue(cfg.vertical);
        assertEquals(-40, cfg.offsetX);
        assertEquals(ConfigScreenStyle.YACL, cfg.menuStyle);
    }

    @Test
    void menuStyleAndInstalledLibrariesChooseTheModMenuScreen() {
        // Rules in this table: with no library installed, every style gives the built-in screen.
        // AUTO prefers YACL when both are installed. If the requested library is missing, the
        // other installed one is used; with YACL asked and only Cloth present, Cloth opens.
        // DEFAULT always gives the built-in screen.
        String both = YACL + "," + CLOTH;
        assertInstanceOf(VanillaConfigScreen.class, open("", ConfigScreenStyle.AUTO));
        assertInstanceOf(VanillaConfigScreen.class, open("", ConfigScreenStyle.YACL));
        assertInstanceOf(YACLScreen.class, open(both, ConfigScreenStyle.AUTO));
        assertInstanceOf(ConfigScreen.class, open(CLOTH, ConfigScreenStyle.AUTO));
        assertInstanceOf(ConfigScreen.class, open(both, ConfigScreenStyle.CLOTH));
        assertInstanceOf(YACLScreen.class, open(both, ConfigScreenStyle.YACL));
        assertInstanceOf(ConfigScreen.class, open(CLOTH, ConfigScreenStyle.YACL));
        assertInstanceOf(VanillaConfigScreen.class, open(both, ConfigScreenStyle.DEFAULT));
    }

    @Test
    void builtInScreenTogglesAndSlidesIntoTheFileResetsAndReturnsOnDone() throws Exception {
        Screen screen = open("", ConfigScreenStyle.AUTO);
        // A click in the middle of a toggle flips it, and each change is written to the file at
        // once, without Done.
        FabricExample.click(screen, "Use %", 0.5);
        assertTrue(saved().get("showPercent").getAsBoolean());
        // A click near the right end of the slider sets 12, which the redrawn label shows.
        FabricExample.click(screen, "Space Between", 0.99);
        assertEquals(12, saved().get("gap").getAsInt());
        assertTrue(FabricExample.draw(screen).contains("text \"Space Between: 12\" 83,180 color ffffffff shadow"));
        // The tab for the built-in screen, clicked while already on it, leaves the same screen
        // open.
        FabricExample.click(screen, "Vanilla UI", 0.5);
        assertSame(screen, Minecraft.getInstance().screen);

        // Reset makes a new screen with the defaults; after Done the file again holds showPercent
        // false and the parent is current.
        FabricExample.click(screen, "Reset", 0.5);
        Screen reset = Minecraft.getInstance().screen;
        assertTrue(FabricExample.draw(reset).stream().anyMatch(draw -> draw.startsWith("text \"Use %: OFF\"")));
        FabricExample.click(reset, "Done", 0.5);
        assertFalse(saved().get("showPercent").getAsBoolean());
        assertSame(modList, Minecraft.getInstance().screen);
    }

    @Test
    void builtInScreenTabsSwitchToTheInstalledLibraries() {
        // With both libraries installed, the built-in screen has a tab for each; the Cloth tab
        // stores CLOTH as menuStyle and opens Cloth's screen.
        Screen screen = open(YACL + "," + CLOTH, ConfigScreenStyle.DEFAULT);
        FabricExample.click(screen, "Cloth UI", 0.5);
        assertEquals(ConfigScreenStyle.CLOTH, TeldeBexConfig.get().menuStyle);
        assertInstanceOf(ConfigScreen.class, Minecraft.getInstance().screen);

        Screen yaclOnly = open(YACL, ConfigScreenStyle.DEFAULT);
        // With only YACL installed there is no Cloth tab, so the label lookup in click finds
        // nothing and throws.
        assertThrows(NoSuchElementException.class, () -> FabricExample.click(yaclOnly, "Cloth UI", 0.5));
        FabricExample.click(yaclOnly, "YACL UI", 0.5);
        assertInstanceOf(YACLScreen.class, Minecraft.getInstance().screen);
    }

    @Test
    void yaclScreenSavesEachChangeAtOnceAndSwitchesScreens() throws Exception {
        YACLScreen yacl = (YACLScreen) open(YACL, ConfigScreenStyle.AUTO);
        // A YACL option change is saved at once: invertOrder is in the file before any save()
        // call.
        yacl.option("Reverse Order").requestSet(true);
        assertTrue(saved().get("invertOrder").getAsBoolean());
        yacl.option("Box Transparency").requestSet(100);
        yacl.save();
        assertEquals(100, saved().get("boxAlpha").getAsInt());
        // The switch button for Cloth exists only when Cloth is installed.
        assertThrows(NoSuchElementException.class, () -> yacl.option("Switch to Cloth UI"));

        // Switching to the built-in screen stores DEFAULT and keeps the original parent, so its
        // Done goes back to modList.
        yacl.press("Switch to Vanilla UI");
        assertEquals("DEFAULT", saved().get("menuStyle").getAsString());
        FabricExample.click(Minecraft.getInstance().screen, "Done", 0.5);
        assertSame(modList, Minecraft.getInstance().screen);

        YACLScreen withCloth = (YACLScreen) open(YACL + "," + CLOTH, ConfigScreenStyle.AUTO);
        withCloth.press("Switch to Cloth UI");
        assertEquals("CLOTH", saved().get("menuStyle").getAsString());
        Minecraft.getInstance().screen.onClose();
        assertSame(modList, Minecraft.getInstance().screen);
    }

    @Test
    void clothScreenWritesOnSaveAndReturnsToItsParent() throws Exception {
        ConfigScreen cloth = (ConfigScreen) open(CLOTH, ConfigScreenStyle.AUTO);
        // Cloth entries only hold their new values; the config object changes, and the file is
        // written, only on save().
        cloth.entry("Slot Boxes").setValue(false);
        cloth.entry("Move Up/Down").setValue(-30);
        assertTrue(TeldeBexConfig.get().showBoxes);
        cloth.save();
        assertFalse(saved().get("showBoxes").getAsBoolean());
        assertEquals(-30, saved().get("offsetY").getAsInt());
        cloth.onClose();
        assertSame(modList, Minecraft.getInstance().screen);
    }

    @Test
    void builtInScreenWorksFromTheTitleScreenWithNoPlayer() throws Exception {
        // No player, as on the title screen: the built-in screen still draws its rows but draws no
        // item preview.
        Minecraft.getInstance().player = null;
        Screen screen = open("", ConfigScreenStyle.AUTO);
        List<String> draws = FabricExample.draw(screen);
        assertTrue(draws.contains("text \"HUD Enabled: ON\" 168,70 color ffffffff shadow"));
        assertTrue(draws.stream().noneMatch(draw -> draw.startsWith("item")));
        FabricExample.click(screen, "HUD Enabled", 0.5);
        FabricExample.click(screen, "Done", 0.5);
        assertFalse(saved().get("enabled").getAsBoolean());
        assertSame(modList, Minecraft.getInstance().screen);
    }
}
