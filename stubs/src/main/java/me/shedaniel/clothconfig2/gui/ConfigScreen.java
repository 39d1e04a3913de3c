// Stand-in for Cloth Config's screen: shows each entry's value; an entry can be set by name, Save passes each value
// to its save consumer and then runs the saving runnable, and closing returns to the parent.
package me.shedaniel.clothconfig2.gui;

import java.util.List;

import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ConfigScreen extends Screen {
    private final Screen parent;
    private final List<ConfigCategory> categories;
    private final Runnable savingRunnable;

    public ConfigScreen(Component title, Screen parent, List<ConfigCategory> categories, Runnable savingRunnable) {
        super(title);
        this.parent = parent;
        this.categories = categories;
        this.savingRunnable = savingRunnable;
    }

    @SuppressWarnings("unchecked")
    public <T> ConfigEntryBuilder.Entry<T> entry(String name) {
        return (ConfigEntryBuilder.Entry<T>) categories.stream().flatMap(category -> category.entries().stream())
                .filter(entry -> entry.name().getString().equals(name)).findFirst().orElseThrow();
    }

    public void save() {
        categories.forEach(category -> category.entries().forEach(ConfigEntryBuilder.Entry::save));
        savingRunnable.run();
    }

    /**
     * Draws only names and values as text, with no widgets, unlike Cloth Config's screen.
     */
    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        int y = 20;
        for (ConfigCategory category : categories) {
            for (ConfigEntryBuilder.Entry<?> entry : category.entries()) {
                String value = entry.getValue() == null ? "" : ": " + entry.getValue();
                graphics.drawString(font, entry.name().getString() + value, 10, y += 10, 0xFFFFFFFF, false);
            }
        }
    }

    /**
     * Returns straight to the parent, while Cloth Config first asks for confirmation when there
     * are unsaved edits.
     */
    @Override
    public void onClose() {
        minecraft.setScreen(parent);
    }
}
