package com.teldebex;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.teldebex.screen.VanillaConfigScreen;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import dev.isxander.yacl3.gui.YACLScreen;
import me.shedaniel.clothconfig2.gui.ConfigScreen;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

/**
 * Fabric Loader's and the game's part, and the Fabric start command: creates the entrypoints that fabric.mod.json
 * names, draws a HUD frame through HudRenderCallback for a player in damaged armor, opens the config screen through the
 * modmenu entrypoint, uses it and closes it, and prints the draws and the saved armorhud.json. The argument lists the
 * config libraries that count as installed, by mod id: yet_another_config_lib_v3, cloth-config, both or none.
 */
public final class FabricExample {
    private static ModMenuApi modMenu;

    public static void main(String[] args) throws Exception {
        Path configDir = Files.createTempDirectory("teldebex-fabric");
        start(configDir, args.length > 0 ? args[0] : "");
        Minecraft.getInstance().player = player(new ItemStack("iron_boots", 195, 45), null,
                new ItemStack("diamond_chestplate", 528, 28), new ItemStack("turtle_helmet", 275, 200));
        print("HUD frame", frame());

        Screen screen = openConfig(null);
        if (screen instanceof YACLScreen yacl) {
            yacl.option("Use %").requestSet(true);
            yacl.option("Move Left/Right").requestSet(-20);
            yacl.save();
        } else if (screen instanceof ConfigScreen cloth) {
            cloth.entry("Use %").setValue(true);
            cloth.entry("Move Left/Right").setValue(-20);
            cloth.save();
        } else {
            click(screen, "Use %", 0.5);
            click(screen, "Move Left/Right", 0.48);
        }
        print("Config screen " + screen.getClass().getName(), draw(screen));
        if (screen instanceof VanillaConfigScreen) {
            click(screen, "Done", 0.5);
        } else {
            screen.onClose();
        }
        print("HUD frame after the change", frame());
        System.out.println("Saved " + configDir.resolve("armorhud.json") + ":");
        System.out.println(Files.readString(configDir.resolve("armorhud.json")));
    }

    /** What Fabric Loader does at client start. */
    static void start(Path configDir, String mods) throws Exception {
        System.setProperty("stub.configDir", configDir.toString());
        System.setProperty("stub.mods", mods);
        JsonObject entrypoints;
        try (Reader reader = new InputStreamReader(FabricExample.class.getResourceAsStream("/fabric.mod.json"))) {
            entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
        }
        for (JsonElement entrypoint : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) create(entrypoint)).onInitializeClient();
        }
        modMenu = (ModMenuApi) create(entrypoints.getAsJsonArray("modmenu").get(0));
    }

    private static Object create(JsonElement className) throws ReflectiveOperationException {
        return Class.forName(className.getAsString()).getConstructor().newInstance();
    }

    /** A player wearing the given feet, legs, chest and head pieces; null leaves a slot empty. */
    static LocalPlayer player(ItemStack... armor) {
        LocalPlayer player = new LocalPlayer();
        for (int i = 0; i < armor.length; i++) {
            if (armor[i] != null) {
                player.setItemSlot(EquipmentSlot.values()[i], armor[i]);
            }
        }
        return player;
    }

    /** One HUD frame, drawn as the game's HUD draws it. */
    static List<String> frame() {
        GuiGraphics graphics = new GuiGraphics();
        HudRenderCallback.EVENT.invoker().onHudRender(graphics, () -> 1.0F);
        return graphics.draws();
    }

    /** Mod Menu's config button: the entrypoint's factory makes the screen, and the game opens it. */
    static Screen openConfig(Screen parent) {
        Screen screen = modMenu.getModConfigScreenFactory().create(parent);
        Minecraft.getInstance().setScreen(screen);
        return screen;
    }

    static List<String> draw(Screen screen) {
        GuiGraphics graphics = new GuiGraphics();
        screen.render(graphics, 0, 0, 1.0F);
        return graphics.draws();
    }

    /** A click on the widget whose label starts with the text, at that fraction of its width. */
    static void click(Screen screen, String label, double across) {
        AbstractWidget widget = screen.children().stream()
                .filter(child -> child.getMessage().getString().startsWith(label)).findFirst().orElseThrow();
        widget.mouseClicked(widget.getX() + across * widget.getWidth(), widget.getY() + 1);
    }

    private static void print(String title, List<String> draws) {
        System.out.println(title + ":");
        draws.forEach(draw -> System.out.println("  " + draw));
    }
}
