package com.teldebex;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.LayeredDraw;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

/**
 * NeoForge's and the game's part, and the NeoForge start command: constructs the @Mod class with a mod bus and its
 * container, posts the client setup and GUI layer events, draws the registered layers for a player in damaged armor,
 * opens the config screen through the registered factory, presses a toggle and Done, and prints the draws and the
 * saved armorhud.json.
 */
public final class NeoForgeExample {
    final ModContainer container = new ModContainer();
    final RegisterGuiLayersEvent layers = new RegisterGuiLayersEvent();

    /** What NeoForge's loader does at start: the side comes from the system property stub.dist. */
    NeoForgeExample(Path configDir) {
        System.setProperty("stub.configDir", configDir.toString());
        IEventBus modBus = BusBuilder.builder().build();
        new TeldeBex(modBus, container);
        modBus.post(new FMLClientSetupEvent());
        modBus.post(layers);
    }

    List<String> frame() {
        GuiGraphics graphics = new GuiGraphics();
        layers.layers().render(graphics, () -> 1.0F);
        return graphics.draws();
    }

    /** The mod list's Config button. */
    Screen openConfig(Screen modList) {
        Minecraft mc = Minecraft.getInstance();
        mc.setScreen(container.getCustomExtension(IConfigScreenFactory.class).orElseThrow().createScreen(mc, modList));
        return mc.screen;
    }

    static void press(Screen screen, String label) {
        AbstractWidget button = screen.children().stream()
                .filter(child -> child.getMessage().getString().startsWith(label)).findFirst().orElseThrow();
        button.mouseClicked(button.getX() + 1, button.getY() + 1);
    }

    public static void main(String[] args) throws Exception {
        Path configDir = Files.createTempDirectory("teldebex-neoforge");
        NeoForgeExample neoForge = new NeoForgeExample(configDir);
        LocalPlayer player = new LocalPlayer();
        player.setItemSlot(EquipmentSlot.FEET, new ItemStack("iron_boots", 195, 45));
        player.setItemSlot(EquipmentSlot.LEGS, new ItemStack("iron_leggings", 225, 25));
        player.setItemSlot(EquipmentSlot.HEAD, new ItemStack("turtle_helmet", 275, 200));
        Minecraft.getInstance().player = player;
        System.out.println("GUI layers " + neoForge.layers.layers().layers().keySet() + " draw:");
        neoForge.frame().forEach(draw -> System.out.println("  " + draw));

        Screen screen = neoForge.openConfig(null);
        press(screen, "Reverse Order");
        GuiGraphics graphics = new GuiGraphics();
        screen.render(graphics, 0, 0, 1.0F);
        System.out.println("Config screen " + screen.getClass().getName() + ":");
        graphics.draws().forEach(draw -> System.out.println("  " + draw));
        press(screen, "Done");
        System.out.println("Saved " + configDir.resolve("armorhud.json") + ":");
        System.out.println(Files.readString(configDir.resolve("armorhud.json")));
    }
}
