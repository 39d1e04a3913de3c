// Stand-in for Minecraft's slider: a click sets its 0..1 value from the mouse's x, as the game does.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public abstract class AbstractSliderButton extends AbstractWidget {
    protected double value;

    protected AbstractSliderButton(int x, int y, int width, int height, Component message, double value) {
        super(x, y, width, height, message);
        this.value = value;
    }

    protected abstract void updateMessage();

    protected abstract void applyValue();

    @Override
    protected void onClick(double mouseX) {
        double old = value;
        value = Math.max(0.0D, Math.min(1.0D, (mouseX - (x + 4)) / (width - 8)));
        if (value != old) {
            applyValue();
        }
        updateMessage();
    }
}
