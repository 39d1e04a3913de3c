/*
 * Does Forge's loader's start for the tests. It walks the mod's compiled classes folder and
 * constructs each class marked @Mod("teldebex"). Then, for each EventBusSubscriber of that mod id
 * that lists the CLIENT dist, it calls the static @SubscribeEvent methods whose first parameter
 * accepts the one AddGuiOverlayLayersEvent. frame() renders whatever layers those calls added.
 * main adds boots, chestplate and leggings and prints the layer ids and the draws.
 */
package com.teldebex;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.AddGuiOverlayLayersEvent;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Forge's and the game's part, and the Forge start command: constructs the @Mod class, calls the @SubscribeEvent
 * methods of the mod's client-side EventBusSubscriber classes with an AddGuiOverlayLayersEvent, draws the added
 * overlays for a player in damaged armor and prints the draws.
 */
public final class ForgeExample {
    /**
     * One event is shared by all subscribers and by frame(), so the layers added during
     * construction are the ones drawn.
     */
    final AddGuiOverlayLayersEvent overlays = new AddGuiOverlayLayersEvent();

    /** What Forge's loader does at start, with the mod's classes found in its classes folder. */
    ForgeExample(Path configDir) throws Exception {
        System.setProperty("stub.configDir", configDir.toString());
        // The root that TeldeBex was loaded from; Files.walk below reads it as a folder tree.
        Path classes = Path.of(TeldeBex.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        List<Class<?>> modClasses;
        try (Stream<Path> files = Files.walk(classes)) {
            // A relative path such as com/teldebex/TeldeBex.class loses its six-character ".class"
            // suffix, and its slashes become dots, giving com.teldebex.TeldeBex. Names with '$',
            // nested or anonymous classes, are skipped.
            modClasses = files.map(file -> classes.relativize(file).toString())
                    .filter(name -> name.endsWith(".class") && !name.contains("$"))
                    .map(name -> load(name.substring(0, name.length() - 6).replace('/', '.')))
                    .collect(Collectors.toList());
        }
        // The @Mod class is built first, so its setup has run before any subscriber is called.
        for (Class<?> type : modClasses) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals("teldebex")) {
                type.getConstructor().newInstance();
            }
        }
        for (Class<?> type : modClasses) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && subscriber.modid().equals("teldebex") && Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) {
                for (Method method : type.getMethods()) {
                    // getMethods lists public methods only. They must be static because invoke
                    // gets a null receiver.
                    if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers())
                            && method.getParameterTypes()[0].isInstance(overlays)) {
                        method.invoke(null, overlays);
                    }
                }
            }
        }
    }

    private static Class<?> load(String name) {
        try {
            // Passing false loads the class without running its static initializers, so the scan
            // reads annotations without running code of classes it doesn't use.
            return Class.forName(name, false, ForgeExample.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            // Rethrown unchecked because load runs inside a stream lambda, which cannot throw
            // checked exceptions.
            throw new IllegalStateException(e);
        }
    }

    List<String> frame() {
        GuiGraphics graphics = new GuiGraphics();
        overlays.getLayeredDraw().render(graphics, () -> 1.0F);
        return graphics.draws();
    }

    public static void main(String[] args) throws Exception {
        ForgeExample forge = new ForgeExample(Files.createTempDirectory("teldebex-forge"));
        LocalPlayer player = new LocalPlayer();
        player.setItemSlot(EquipmentSlot.FEET, new ItemStack("iron_boots", 195, 45));
        player.setItemSlot(EquipmentSlot.CHEST, new ItemStack("diamond_chestplate", 528, 28));
        player.setItemSlot(EquipmentSlot.LEGS, new ItemStack("iron_leggings", 225, 25));
        Minecraft.getInstance().player = player;
        System.out.println("Overlays " + forge.overlays.getLayeredDraw().layers().keySet() + " draw:");
        forge.frame().forEach(draw -> System.out.println("  " + draw));
    }
}
