// Stand-in for Minecraft's widget: a box with a message that takes a click when it is active and under the mouse.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget {
    public boolean active = true;
    protected int x;
    protected final int y;
    protected final int width;
    protected final int height;
    private Component message;

    protected AbstractWidget(int x, int y, int width, int height, Component message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public int getWidth() {
        return width;
    }

    public Component getMessage() {
        return message;
    }

    public void setMessage(Component message) {
        this.message = message;
    }

    /**
     * Takes no mouse button, so every button counts, and plays no sound, unlike the game's widget,
     * which takes only the left button.
     */
    public boolean mouseClicked(double mouseX, double mouseY) {
        if (!active || mouseX < x || mouseX >= x + width || mouseY < y || mouseY >= y + height) {
            return false;
        }
        onClick(mouseX);
        return true;
    }

    protected abstract void onClick(double mouseX);

    public void render(GuiGraphics graphics, Font font) {
        graphics.fill(x, y, x + width, y + height, active ? 0xFF404040 : 0xFF202020);
        graphics.drawCenteredString(font, message, x + width / 2, y + (height - 8) / 2, 0xFFFFFFFF);
    }
}
