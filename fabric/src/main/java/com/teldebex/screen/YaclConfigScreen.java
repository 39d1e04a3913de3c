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

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_437;

/**
 * Builds the YACL screen. This class uses YACL types directly, so it must be reached only when
 * YACL is loaded.
 */
public class YaclConfigScreen {

    public static class_437 create(class_437 parent) {
        TeldeBexConfig config = TeldeBexConfig.get();

        // The save callback runs when YACL's Save is pressed. The listeners below also save on
        // every option event, so changes are written before Save is pressed.
        YetAnotherConfigLib.Builder builder = YetAnotherConfigLib.createBuilder()
                .title(class_2561.method_43470("Armor HUD Config"))
                .save(TeldeBexConfig::save);

        // Settings Category
        ConfigCategory.Builder settingsCatBuilder = ConfigCategory.createBuilder()
                .name(class_2561.method_43470("HUD Settings"))
                .tooltip(class_2561.method_43470("Configure general HUD options"));

        // The listener copies the pending value into the config and saves it at once, so the HUD
        // updates live. As a result, leaving without pressing Save does not undo changes that were
        // already written. On Save, the binding writes the same value again.
        settingsCatBuilder.option(Option.<Boolean>createBuilder()
                .name(class_2561.method_43470("HUD Enabled"))
                .description(OptionDescription.of(class_2561.method_43470("Toggles whether the HUD is visible.")))
                .binding(true, () -> config.enabled, v -> config.enabled = v)
                .controller(TickBoxControllerBuilder::create)
                .addListener((opt, event) -> { config.enabled = opt.pendingValue(); TeldeBexConfig.save(); })
                .build());

        settingsCatBuilder.option(Option.<Boolean>createBuilder()
                .name(class_2561.method_43470("Vertical Layout"))
                .description(OptionDescription.of(class_2561.method_43470("Arranges HUD slots vertically instead of horizontally.")))
                .binding(false, () -> config.vertical, v -> config.vertical = v)
                .controller(TickBoxControllerBuilder::create)
                .addListener((opt, event) -> { config.vertical = opt.pendingValue(); TeldeBexConfig.save(); })
                .build());

        settingsCatBuilder.option(Option.<Boolean>createBuilder()
                .name(class_2561.method_43470("Reverse Order"))
                .description(OptionDescription.of(class_2561.method_43470("Reverses the order in which armor slots are displayed.")))
                .binding(false, () -> config.invertOrder, v -> config.invertOrder = v)
                .controller(TickBoxControllerBuilder::create)
                .addListener((opt, event) -> { config.invertOrder = opt.pendingValue(); TeldeBexConfig.save(); })
                .build());

        settingsCatBuilder.option(Option.<Boolean>createBuilder()
                .name(class_2561.method_43470("Show Numbers"))
                .description(OptionDescription.of(class_2561.method_43470("Displays durability remaining as text.")))
                .binding(true, () -> config.showText, v -> config.showText = v)
                .controller(TickBoxControllerBuilder::create)
                .addListener((opt, event) -> { config.showText = opt.pendingValue(); TeldeBexConfig.save(); })
                .build());

        settingsCatBuilder.option(Option.<Boolean>createBuilder()
                .name(class_2561.method_43470("Use %"))
                .description(OptionDescription.of(class_2561.method_43470("Displays durability as a percentage instead of raw values.")))
                .binding(false, () -> config.showPercent, v -> config.showPercent = v)
                .controller(TickBoxControllerBuilder::create)
                .addListener((opt, event) -> { config.showPercent = opt.pendingValue(); TeldeBexConfig.save(); })
                .build());

        settingsCatBuilder.option(Option.<Boolean>createBuilder()
                .name(class_2561.method_43470("Numbers Above"))
                .description(OptionDescription.of(class_2561.method_43470("Displays durability text above the item slot instead of below.")))
                .binding(true, () -> config.textAbove, v -> config.textAbove = v)
                .controller(TickBoxControllerBuilder::create)
                .addListener((opt, event) -> { config.textAbove = opt.pendingValue(); TeldeBexConfig.save(); })
                .build());

        settingsCatBuilder.option(Option.<Boolean>createBuilder()
                .name(class_2561.method_43470("Slot Boxes"))
                .description(OptionDescription.of(class_2561.method_43470("Draws background boxes around HUD slots.")))
                .binding(true, () -> config.showBoxes, v -> config.showBoxes = v)
                .controller(TickBoxControllerBuilder::create)
                .addListener((opt, event) -> { config.showBoxes = opt.pendingValue(); TeldeBexConfig.save(); })
                .build());

        // Picking a new style here does not replace the open screen. It applies on the next open,
        // or at once through the buttons below.
        settingsCatBuilder.option(Option.<TeldeBexConfig.ConfigScreenStyle>createBuilder()
                .name(class_2561.method_43470("Menu Style"))
                .description(OptionDescription.of(class_2561.method_43470("Choose which menu style to open.")))
                .binding(TeldeBexConfig.ConfigScreenStyle.AUTO, () -> config.menuStyle, v -> config.menuStyle = v)
                .controller(opt -> EnumControllerBuilder.create(opt).enumClass(TeldeBexConfig.ConfigScreenStyle.class))
                .addListener((opt, event) -> { config.menuStyle = opt.pendingValue(); TeldeBexConfig.save(); })
                .build());

        // "Switch to..." Button for Vanilla
        settingsCatBuilder.option(ButtonOption.createBuilder()
                .name(class_2561.method_43470("Switch to Vanilla UI"))
                .description(OptionDescription.of(class_2561.method_43470("Saves settings and switches to the custom Vanilla screen.")))
                .action((yaclScreen, thisOption) -> {
                    // The style is saved before the new screen opens, so the platform helper picks
                    // DEFAULT on later opens too.
                    config.menuStyle = TeldeBexConfig.ConfigScreenStyle.DEFAULT;
                    TeldeBexConfig.save();
                    // The new screen gets the original parent rather than this YACL screen, so
                    // closing it returns to wherever the config was opened from.
                    class_310.method_1551().method_1507(new VanillaConfigScreen(parent));
                })
                .build());

        // Only add this button if Cloth Config is installed
        if (Services.PLATFORM.isModLoaded("cloth-config")) {
            // The check runs while the screen is being built. If cloth-config is absent the button
            // never exists, and its action cannot reach the Cloth classes.
            settingsCatBuilder.option(ButtonOption.createBuilder()
                    .name(class_2561.method_43470("Switch to Cloth UI"))
                    .description(OptionDescription.of(class_2561.method_43470("Saves settings and switches to the Cloth Config screen.")))
                    .action((yaclScreen, thisOption) -> {
                        // Set to CLOTH and saved first, so that later opens also go straight to
                        // the Cloth screen.
                        config.menuStyle = TeldeBexConfig.ConfigScreenStyle.CLOTH;
                        TeldeBexConfig.save();
                        // Goes through the nested helper, so Cloth types are touched only when
                        // this action runs.
                        class_310.method_1551().method_1507(ClothConfigScreenHelper.create(parent));
                    })
                    .build());
        }

        builder.category(settingsCatBuilder.build());

        // Dimensions Category
        builder.category(ConfigCategory.createBuilder()
                .name(class_2561.method_43470("Dimensions"))
                .tooltip(class_2561.method_43470("Configure HUD positions and sizes"))
                .option(Option.<Integer>createBuilder()
                        .name(class_2561.method_43470("Move Left/Right"))
                        .description(OptionDescription.of(class_2561.method_43470("Horizontal pixel offset from default position.")))
                        .binding(0, () -> config.offsetX, v -> config.offsetX = v)
                        .controller(opt -> IntegerSliderControllerBuilder.create(opt).range(-500, 500).step(1))
                        .addListener((opt, event) -> { config.offsetX = opt.pendingValue(); TeldeBexConfig.save(); })
                        .build())
                .option(Option.<Integer>createBuilder()
                        .name(class_2561.method_43470("Move Up/Down"))
                        .description(OptionDescription.of(class_2561.method_43470("Vertical pixel offset from default position.")))
                        .binding(0, () -> config.offsetY, v -> config.offsetY = v)
                        .controller(opt -> IntegerSliderControllerBuilder.create(opt).range(-500, 500).step(1))
                        .addListener((opt, event) -> { config.offsetY = opt.pendingValue(); TeldeBexConfig.save(); })
                        .build())
                .option(Option.<Integer>createBuilder()
                        .name(class_2561.method_43470("Space Between"))
                        .description(OptionDescription.of(class_2561.method_43470("Spacing between HUD slots in pixels.")))
                        .binding(4, () -> config.gap, v -> config.gap = v)
                        .controller(opt -> IntegerSliderControllerBuilder.create(opt).range(0, 12).step(1))
                        .addListener((opt, event) -> { config.gap = opt.pendingValue(); TeldeBexConfig.save(); })
                        .build())
                .option(Option.<Integer>createBuilder()
                        .name(class_2561.method_43470("Box Transparency"))
                        .description(OptionDescription.of(class_2561.method_43470("Opacity value for slot background boxes.")))
                        .binding(220, () -> config.boxAlpha, v -> config.boxAlpha = v)
                        .controller(opt -> IntegerSliderControllerBuilder.create(opt).range(0, 255).step(1))
                        .addListener((opt, event) -> { config.boxAlpha = opt.pendingValue(); TeldeBexConfig.save(); })
                        .build())
                .build());

        // generateScreen turns the built config into a screen that returns to parent when closed.
        return builder.build().generateScreen(parent);
    }

    // Keeps Cloth Config references behind a separate class
    private static class ClothConfigScreenHelper {
        /**
         * Called only from the button that is added when cloth-config is loaded.
         */
        public static class_437 create(class_437 parent) {
            return ClothConfigScreen.create(parent);
        }
    }
}
