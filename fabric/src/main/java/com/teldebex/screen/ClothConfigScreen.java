/*
 * Each entry is seeded from the current value of the shared config and carries a save consumer
 * that writes the edited value back into that same instance. The saving runnable then persists the
 * config. Entries fall into two categories: display toggles and the menu style under HUD Settings,
 * and slider values under Dimensions. The defaults and ranges match those in YaclConfigScreen, so
 * both UIs reset to the same values.
 */
package com.teldebex.screen;

import com.teldebex.config.TeldeBexConfig;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.minecraft.network.chat.Component;
import net.minecraft.client.gui.screens.Screen;

/**
 * Builds the Cloth Config screen over the shared TeldeBexConfig instance. This class uses the
 * Cloth API directly, so reach it only when cloth-config is loaded.
 */
public class ClothConfigScreen {

    public static Screen create(Screen parent) {
        TeldeBexConfig config = TeldeBexConfig.get();

        // Passing the parent lets the built screen return to it when closed. TeldeBexConfig::save
        // is the only step here that writes the config out; the per-entry save consumers only
        // change the in-memory instance.
        ConfigBuilder builder = ConfigBuilder.create()
                .setParentScreen(parent)
                .setTitle(Component.literal("Armor HUD Config"))
                .setSavingRunnable(TeldeBexConfig::save);

        ConfigEntryBuilder entryBuilder = builder.entryBuilder();

        ConfigCategory settingsCat = builder.getOrCreateCategory(Component.literal("HUD Settings"));
        
        // A read-only text line with no save consumer, so it never changes the config.
        settingsCat.addEntry(entryBuilder.startTextDescription(Component.literal("To switch to another UI format (Vanilla UI or YACL UI), change 'Menu Style' below and click Save."))
                .build());

        // The second argument is the value the toggle shows on open, and setDefaultValue is what
        // the reset control restores. The edited value reaches config.enabled only through the
        // save consumer when the screen is saved.
        settingsCat.addEntry(entryBuilder.startBooleanToggle(Component.literal("HUD Enabled"), config.enabled)
                .setDefaultValue(true)
                .setTooltip(Component.literal("Toggles whether the HUD is visible."))
                .setSaveConsumer(v -> config.enabled = v)
                .build());

        settingsCat.addEntry(entryBuilder.startBooleanToggle(Component.literal("Vertical Layout"), config.vertical)
                .setDefaultValue(false)
                .setTooltip(Component.literal("Arranges HUD slots vertically instead of horizontally."))
                .setSaveConsumer(v -> config.vertical = v)
                .build());

        settingsCat.addEntry(entryBuilder.startBooleanToggle(Component.literal("Reverse Order"), config.invertOrder)
                .setDefaultValue(false)
                .setTooltip(Component.literal("Reverses the order in which armor slots are displayed."))
                .setSaveConsumer(v -> config.invertOrder = v)
                .build());

        settingsCat.addEntry(entryBuilder.startBooleanToggle(Component.literal("Show Numbers"), config.showText)
                .setDefaultValue(true)
                .setTooltip(Component.literal("Displays durability remaining as text."))
                .setSaveConsumer(v -> config.showText = v)
                .build());

        settingsCat.addEntry(entryBuilder.startBooleanToggle(Component.literal("Use %"), config.showPercent)
                .setDefaultValue(false)
                .setTooltip(Component.literal("Displays durability as a percentage instead of raw values."))
                .setSaveConsumer(v -> config.showPercent = v)
                .build());

        settingsCat.addEntry(entryBuilder.startBooleanToggle(Component.literal("Numbers Above"), config.textAbove)
                .setDefaultValue(true)
                .setTooltip(Component.literal("Displays durability text above the item slot instead of below."))
                .setSaveConsumer(v -> config.textAbove = v)
                .build());

        settingsCat.addEntry(entryBuilder.startBooleanToggle(Component.literal("Slot Boxes"), config.showBoxes)
                .setDefaultValue(true)
                .setTooltip(Component.literal("Draws background boxes around HUD slots."))
                .setSaveConsumer(v -> config.showBoxes = v)
                .build());

        // The saved style takes effect the next time a config screen is requested through
        // FabricPlatformHelper.createConfigScreen. AUTO has no branch of its own there and goes
        // straight to the YACL, Cloth, Vanilla order; DEFAULT opens the Vanilla screen.
        settingsCat.addEntry(entryBuilder.startEnumSelector(Component.literal("Menu Style"), TeldeBexConfig.ConfigScreenStyle.class, config.menuStyle)
                .setDefaultValue(TeldeBexConfig.ConfigScreenStyle.AUTO)
                .setTooltip(Component.literal("Choose which menu style to open."))
                .setSaveConsumer(v -> config.menuStyle = v)
                .build());

        // Dimensions
        ConfigCategory dimensionsCat = builder.getOrCreateCategory(Component.literal("Dimensions"));

        // The slider limits the chosen offset to -500 through 500 pixels, with 0 as the reset
        // value; Move Up/Down uses the same bounds.
        dimensionsCat.addEntry(entryBuilder.startIntSlider(Component.literal("Move Left/Right"), config.offsetX, -500, 500)
                .setDefaultValue(0)
                .setTooltip(Component.literal("Horizontal pixel offset from default position."))
                .setSaveConsumer(v -> config.offsetX = v)
                .build());

        dimensionsCat.addEntry(entryBuilder.startIntSlider(Component.literal("Move Up/Down"), config.offsetY, -500, 500)
                .setDefaultValue(0)
                .setTooltip(Component.literal("Vertical pixel offset from default position."))
                .setSaveConsumer(v -> config.offsetY = v)
                .build());

        // The gap can be set from 0 to 12 pixels and resets to 4.
        dimensionsCat.addEntry(entryBuilder.startIntSlider(Component.literal("Space Between"), config.gap, 0, 12)
                .setDefaultValue(4)
                .setTooltip(Component.literal("Spacing between HUD slots in pixels."))
                .setSaveConsumer(v -> config.gap = v)
                .build());

        // 0 to 255 spans an 8-bit alpha channel, so the default 220 is about 86 percent opaque
        // (220 / 255).
        dimensionsCat.addEntry(entryBuilder.startIntSlider(Component.literal("Box Transparency"), config.boxAlpha, 0, 255)
                .setDefaultValue(220)
                .setTooltip(Component.literal("Opacity value for slot background boxes."))
                .setSaveConsumer(v -> config.boxAlpha = v)
                .build());

        // The returned screen holds both categories; nothing is written until the user saves.
        return builder.build();
    }
}
