/*
 * Builds the YACL config screen over the shared TeldeBexConfig instance. Its options and defaults
 * match ClothConfigScreen's. Each option binds a default, a getter and a setter on that instance.
 * Each option also has a listener that copies the pending value into the config and saves at once,
 * so a change persists before the screen's own Save. Two buttons set menuStyle, save, and replace
 * this screen with the Vanilla or Cloth screen under the same parent. FabricPlatformHelper reads
 * that saved style when a config screen is next requested. Cloth Config classes are touched only
 * through a nested helper, and only when that mod is loaded.
 */
package com.teldebex.screen;

import com.teldebex.config.TeldeBexConfig;
import com.teldebex.platform.Services;

import dev.isxander.yacl3.api.ButtonOption;
import dev.isxander.yacl3.api.ConfigCategory;
import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.OptionDescription;
import dev.isxander.yacl3.api.YetAnotherConfigLib;
import dev.isxander.yacl3.api.controller.EnumControllerBuilder;
import dev.isxander.yacl3.api.controller.IntegerSliderControllerBuilder;
import dev.isxander.yacl3.api.controller.TickBoxControllerBuilder;

import net.minecraft.network.chat.Component;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;

public class YaclConfigScreen {

    public static Screen create(Screen parent) {
        TeldeBexConfig config = TeldeBexConfig.get();

        // The builder-level save runs TeldeBexConfig.save when the screen's Save is used. The
        // listeners below have already saved on each change, so this mainly writes the values set
        // through the bindings.
        YetAnotherConfigLib.Builder builder = YetAnotherConfigLib.createBuilder()
                .title(Component.literal("Armor HUD Config"))
                .save(TeldeBexConfig::save);

        // Settings Category
        ConfigCategory.Builder settingsCatBuilder = ConfigCategory.createBuilder()
                .name(Component.literal("HUD Settings"))
                .tooltip(Component.literal("Configure general HUD options"));

        // binding takes the reset default first, then a getter read when the option is shown and a
        // setter applied on save. The listener writes opt.pendingValue into the config and saves
        // on every event it receives, so toggling the box alone persists the change. The other
        // options in this file follow the same pattern.
        settingsCatBuilder.option(Option.<Boolean>createBuilder()
                .name(Component.literal("HUD Enabled"))
                .description(OptionDescription.of(Component.literal("Toggles whether the HUD is visible.")))
                .binding(true, () -> config.enabled, v -> config.enabled = v)
                .controller(TickBoxControllerBuilder::create)
                .addListener((opt, event) -> { config.enabled = opt.pendingValue(); TeldeBexConfig.save(); })
                .build());

        settingsCatBuilder.option(Option.<Boolean>createBuilder()
                .name(Component.literal("Vertical Layout"))
                .description(OptionDescription.of(Component.literal("Arranges HUD slots vertically instead of horizontally.")))
                .binding(false, () -> config.vertical, v -> config.vertical = v)
                .controller(TickBoxControllerBuilder::create)
                .addListener((opt, event) -> { config.vertical = opt.pendingValue(); TeldeBexConfig.save(); })
                .build());

        settingsCatBuilder.option(Option.<Boolean>createBuilder()
                .name(Component.literal("Reverse Order"))
                .description(OptionDescription.of(Component.literal("Reverses the order in which armor slots are displayed.")))
                .binding(false, () -> config.invertOrder, v -> config.invertOrder = v)
                .controller(TickBoxControllerBuilder::create)
                .addListener((opt, event) -> { config.invertOrder = opt.pendingValue(); TeldeBexConfig.save(); })
                .build());

        settingsCatBuilder.option(Option.<Boolean>createBuilder()
                .name(Component.literal("Show Numbers"))
                .description(OptionDescription.of(Component.literal("Displays durability remaining as text.")))
                .binding(true, () -> config.showText, v -> config.showText = v)
                .controller(TickBoxControllerBuilder::create)
                .addListener((opt, event) -> { config.showText = opt.pendingValue(); TeldeBexConfig.save(); })
                .build());

        settingsCatBuilder.option(Option.<Boolean>createBuilder()
                .name(Component.literal("Use %"))
                .description(OptionDescription.of(Component.literal("Displays durability as a percentage instead of raw values.")))
                .binding(false, () -> config.showPercent, v -> config.showPercent = v)
                .controller(TickBoxControllerBuilder::create)
                .addListener((opt, event) -> { config.showPercent = opt.pendingValue(); TeldeBexConfig.save(); })
                .build());

        settingsCatBuilder.option(Option.<Boolean>createBuilder()
                .name(Component.literal("Numbers Above"))
                .description(OptionDescription.of(Component.literal("Displays durability text above the item slot instead of below.")))
                .binding(true, () -> config.textAbove, v -> config.textAbove = v)
                .controller(TickBoxControllerBuilder::create)
                .addListener((opt, event) -> { config.textAbove = opt.pendingValue(); TeldeBexConfig.save(); })
                .build());

        settingsCatBuilder.option(Option.<Boolean>createBuilder()
                .name(Component.literal("Slot Boxes"))
                .description(OptionDescription.of(Component.literal("Draws background boxes around HUD slots.")))
                .binding(true, () -> config.showBoxes, v -> config.showBoxes = v)
                .controller(TickBoxControllerBuilder::create)
                .addListener((opt, event) -> { config.showBoxes = opt.pendingValue(); TeldeBexConfig.save(); })
                .build());

        // EnumControllerBuilder cycles through every ConfigScreenStyle constant, so a new constant
        // added to the enum appears here without further changes. The chosen style decides which
        // UI opens next time; it does not switch the open screen.
        settingsCatBuilder.option(Option.<TeldeBexConfig.ConfigScreenStyle>createBuilder()
                .name(Component.literal("Menu Style"))
                .description(OptionDescription.of(Component.literal("Choose which menu style to open.")))
                .binding(TeldeBexConfig.ConfigScreenStyle.AUTO, () -> config.menuStyle, v -> config.menuStyle = v)
                .controller(opt -> EnumControllerBuilder.create(opt).enumClass(TeldeBexConfig.ConfigScreenStyle.class))
                .addListener((opt, event) -> { config.menuStyle = opt.pendingValue(); TeldeBexConfig.save(); })
                .build());

        // "Switch to..." Button for Vanilla
        settingsCatBuilder.option(ButtonOption.createBuilder()
                .name(Component.literal("Switch to Vanilla UI"))
                .description(OptionDescription.of(Component.literal("Saves settings and switches to the custom Vanilla screen.")))
                .action((yaclScreen, thisOption) -> {
                    // menuStyle is set to DEFAULT and saved before the new screen opens. Later
                    // requests through FabricPlatformHelper.createConfigScreen then return the
                    // Vanilla screen instead of YACL. The original parent is passed on, so closing
                    // the Vanilla screen returns to whatever opened this one rather than to the
                    // YACL screen.
                    config.menuStyle = TeldeBexConfig.ConfigScreenStyle.DEFAULT;
                    TeldeBexConfig.save();
                    Minecraft.getInstance().setScreen(new VanillaConfigScreen(parent));
                })
                .build());

        // Only add this button if Cloth Config is installed
        if (Services.PLATFORM.isModLoaded("cloth-config")) {
            // The button exists only when cloth-config is loaded, because its action builds the
            // Cloth screen. Without that mod the Cloth classes are absent and the action could not
            // run. FabricPlatformHelper applies the same check before honouring a saved CLOTH
            // style.
            settingsCatBuilder.option(ButtonOption.createBuilder()
                    .name(Component.literal("Switch to Cloth UI"))
                    .description(OptionDescription.of(Component.literal("Saves settings and switches to the Cloth Config screen.")))
                    .action((yaclScreen, thisOption) -> {
                        config.menuStyle = TeldeBexConfig.ConfigScreenStyle.CLOTH;
                        TeldeBexConfig.save();
                        // The screen is built through ClothConfigScreenHelper, not by calling
                        // ClothConfigScreen directly. This keeps the Cloth reference out of
                        // YaclConfigScreen's own body.
                        Minecraft.getInstance().setScreen(ClothConfigScreenHelper.create(parent));
                    })
                    .build());
        }

        // The settings category is closed here, after the conditional Cloth button has had its
        // chance to be added. The Dimensions sliders that follow use the same ranges and defaults
        // as the Cloth screen: offsets -500 to 500 with default 0, gap 0 to 12 with default 4, and
        // box alpha 0 to 255 with default 220. Each slider moves in steps of 1.
        builder.category(settingsCatBuilder.build());

        // Dimensions Category
        builder.category(ConfigCategory.createBuilder()
                .name(Component.literal("Dimensions"))
                .tooltip(Component.literal("Configure HUD positions and sizes"))
                .option(Option.<Integer>createBuilder()
                        .name(Component.literal("Move Left/Right"))
                        .description(OptionDescription.of(Component.literal("Horizontal pixel offset from default position.")))
                        .binding(0, () -> config.offsetX, v -> config.offsetX = v)
                        .controller(opt -> IntegerSliderControllerBuilder.create(opt).range(-500, 500).step(1))
                        .addListener((opt, event) -> { config.offsetX = opt.pendingValue(); TeldeBexConfig.save(); })
                        .build())
                .option(Option.<Integer>createBuilder()
                        .name(Component.literal("Move Up/Down"))
                        .description(OptionDescription.of(Component.literal("Vertical pixel offset from default position.")))
                        .binding(0, () -> config.offsetY, v -> config.offsetY = v)
                        .controller(opt -> IntegerSliderControllerBuilder.create(opt).range(-500, 500).step(1))
                        .addListener((opt, event) -> { config.offsetY = opt.pendingValue(); TeldeBexConfig.save(); })
                        .build())
                .option(Option.<Integer>createBuilder()
                        .name(Component.literal("Space Between"))
                        .description(OptionDescription.of(Component.literal("Spacing between HUD slots in pixels.")))
                        .binding(4, () -> config.gap, v -> config.gap = v)
                        .controller(opt -> IntegerSliderControllerBuilder.create(opt).range(0, 12).step(1))
                        .addListener((opt, event) -> { config.gap = opt.pendingValue(); TeldeBexConfig.save(); })
                        .build())
                .option(Option.<Integer>createBuilder()
                        .name(Component.literal("Box Transparency"))
                        .description(OptionDescription.of(Component.literal("Opacity value for slot background boxes.")))
                        .binding(220, () -> config.boxAlpha, v -> config.boxAlpha = v)
                        .controller(opt -> IntegerSliderControllerBuilder.create(opt).range(0, 255).step(1))
                        .addListener((opt, event) -> { config.boxAlpha = opt.pendingValue(); TeldeBexConfig.save(); })
                        .build())
                .build());

        // generateScreen ties the built YACL screen to parent, so closing it returns there.
        return builder.build().generateScreen(parent);
    }

    // Keeps Cloth Config references behind a separate class
    private static class ClothConfigScreenHelper {
        /**
         * Holds the only Cloth Config reference in this class. It is reached solely from the
         * button added under the cloth-config check.
         */
        public static Screen create(Screen parent) {
            return ClothConfigScreen.create(parent);
        }
    }
}
