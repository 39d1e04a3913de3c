// Stand-in for Minecraft's GuiGraphics: records every draw in order, as a line of text, instead of rendering it.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;
import org.joml.Matrix3x2fStack;

public class GuiGraphics {
    /**
     * Draws record their coordinates as passed, and the pose is never applied to them, while the
     * game transforms every draw by it.
     */
    private final Matrix3x2fStack pose = new Matrix3x2fStack(16);
    private final List<String> draws = new ArrayList<>();

    public Matrix3x2fStack pose() {
        return pose;
    }

    public List<String> draws() {
        return draws;
    }

    /** Fails, as the game's atlas does, when the sprite's PNG is not on the classpath. */
    public void blitSprite(String pipeline, Identifier sprite, int x, int y, int width, int height, float alpha) {
        String file = "assets/" + sprite.namespace() + "/textures/gui/sprites/" + sprite.path() + ".png";
        if (GuiGraphics.class.getClassLoader().getResource(file) == null) {
            throw new IllegalStateException("Missing sprite texture " + file);
        }
        draws.add(String.format("sprite %s %d,%d %dx%d alpha %.2f", sprite, x, y, width, height, alpha));
    }

    public void fill(int x1, int y1, int x2, int y2, int color) {
        draws.add(String.format("fill %d,%d to %d,%d color %08x", x1, y1, x2, y2, color));
    }

    public void renderItem(ItemStack stack, int x, int y) {
        draws.add("item " + stack + " " + x + "," + y);
    }

    public void renderItemDecorations(Font font, ItemStack stack, int x, int y) {
        draws.add("decorations " + stack + " " + x + "," + y);
    }

    public void drawString(Font font, String text, int x, int y, int color, boolean shadow) {
        draws.add(String.format("text \"%s\" %d,%d color %08x%s", text, x, y, color, shadow ? " shadow" : ""));
    }

    public void drawCenteredString(Font font, Component text, int x, int y, int color) {
        drawString(font, text.getString(), x - font.width(text.getString()) / 2, y, color, true);
    }
}
