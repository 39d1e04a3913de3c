// Stand-in for YACL's screen: shows each option's pending value; an option can be set and a button pressed by name,
// Save writes each pending value through its binding and then runs the save callback, and closing returns to the
// parent.
package dev.isxander.yacl3.gui;

import dev.isxander.yacl3.api.ButtonOption;
import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.YetAnotherConfigLib;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;

public class YACLScreen extends Screen {
    private final YetAnotherConfigLib config;
    private final Screen parent;

    public YACLScreen(YetAnotherConfigLib config, Screen parent) {
        super(config.title());
        this.config = config;
        this.parent = parent;
    }

    @SuppressWarnings("unchecked")
    public <T> Option<T> option(String name) {
        return (Option<T>) config.categories().stream().flatMap(category -> category.options().stream())
                .filter(option -> option.name().getString().equals(name)).findFirst().orElseThrow();
    }

    public void press(String name) {
        ButtonOption button = (ButtonOption) (Option<?>) option(name);
        button.pendingValue().accept(this, button);
    }

    public void save() {
        config.categories().forEach(category -> category.options().forEach(Option::applyValue));
        config.saveFunction().run();
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        int y = 20;
        for (var category : config.categories()) {
            for (Option<?> option : category.options()) {
                String value = option instanceof ButtonOption ? "" : ": " + option.pendingValue();
                graphics.drawString(font, option.name().getString() + value, 10, y += 10, 0xFFFFFFFF, false);
            }
        }
    }

    @Override
    public void onClose() {
        minecraft.setScreen(parent);
    }
}
