/*
 * Builds a settings screen that edits the shared TeldeBexConfig object directly. It shows a
 * centred row of style tabs, a two-column grid of on/off buttons and integer sliders, and Reset
 * and Done buttons. Each widget reads its starting value through a getter lambda when it is built
 * and writes through a setter lambda, saving the config after every change. The HUD is rendered
 * over the screen each frame, and closing saves again before returning to the parent screen.
 */
package com.teldebex.screen;

import com.teldebex.config.TeldeBexConfig;
import com.teldebex.hud.TeldeBexHud;
import com.teldebex.platform.Services;

import java.util.ArrayList;
import java.util.List;
import java.util.function.IntConsumer;
import java.util.function.IntSupplier;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class VanillaConfigScreen extends Screen {
    /**
     * Rows start at y 64 and the sixth row ends at 174 + 20 = 194, so a card from 58 to 228 leaves
     * padding around the grid.
     */
    private static final int CARD_BOTTOM_Y = 228;
    private final Screen parent;
    private final TeldeBexConfig config;

    public VanillaConfigScreen(Screen parent) {
        super(Component.literal("Armor HUD Config"));
        this.parent = parent;
        // Fetched once, and every widget lambda below reads and writes this same object.
        this.config = TeldeBexConfig.get();
    }

    @Override
    protected void init() {
        int tabY = 40;
        int btnW = 100;
        int gapX = 6;
        List<Button> tabButtons = new ArrayList<>();
        // The tabs are built with x 0 and positioned after any optional tabs are known, so the row
        // can be centred. This tab is inactive because it stands for the screen already shown.
        Button vanillaBtn = Button.builder(Component.literal("Vanilla UI"), button -> {})
                .bounds(0, tabY, btnW, 20).build();
        vanillaBtn.active = false;
        tabButtons.add(vanillaBtn);

        if (Services.PLATFORM.isModLoaded("yet_another_config_lib_v3")) {
            // The click stores the chosen style, saves it, and opens the platform's config screen
            // with this screen's parent, so closing that screen returns to the parent and not
            // here.
            Button yaclBtn = Button.builder(Component.literal("YACL UI"), button -> {
                config.menuStyle = TeldeBexConfig.ConfigScreenStyle.YACL;
                TeldeBexConfig.save();
                minecraft.setScreen(Services.PLATFORM.createConfigScreen(parent));
            }).bounds(0, tabY, btnW, 20).build();
            tabButtons.add(yaclBtn);
        }

        if (Services.PLATFORM.isModLoaded("cloth-config")) {
            Button clothBtn = Button.builder(Component.literal("Cloth UI"), button -> {
                config.menuStyle = TeldeBexConfig.ConfigScreenStyle.CLOTH;
                TeldeBexConfig.save();
                minecraft.setScreen(Services.PLATFORM.createConfigScreen(parent));
            }).bounds(0, tabY, btnW, 20).build();
            tabButtons.add(clothBtn);
        }

        // With all three tabs the row is 3*100 + 2*6 = 312 wide, so on a 400-wide screen startBtnX
        // is 44 and the tabs sit at x 44, 150 and 256. With only one tab the gap term is zero.
        int totalBtnW = tabButtons.size() * btnW + (tabButtons.size() - 1) * gapX;
        int startBtnX = (this.width - totalBtnW) / 2;
        for (int i = 0; i < tabButtons.size(); i++) {
            Button btn = tabButtons.get(i);
            btn.setX(startBtnX + i * (btnW + gapX));
            this.addRenderableWidget(btn);
        }

        int y = 64;
        int row = 22;
        int colW = 150;
        int gap = 8;
        // Two 150-wide columns with an 8 gap give 308, so on a 400-wide screen leftX is 46 and
        // rightX is 204. Full-width rows start at leftX and use totalW.
        int totalW = colW * 2 + gap;
        int leftX = (this.width - totalW) / 2;
        int rightX = leftX + colW + gap;

        addRenderableWidget(toggleButton(leftX, y, totalW, "HUD Enabled", () -> config.enabled, v -> config.enabled = v));
        y += row;
        addRenderableWidget(toggleButton(leftX, y, colW, "Vertical Layout", () -> config.vertical, v -> config.vertical = v));
        addRenderableWidget(toggleButton(rightX, y, colW, "Reverse Order", () -> config.invertOrder, v -> config.invertOrder = v));
        y += row;
        addRenderableWidget(toggleButton(leftX, y, colW, "Show Numbers", () -> config.showText, v -> config.showText = v));
        addRenderableWidget(toggleButton(rightX, y, colW, "Numbers Above", () -> config.textAbove, v -> config.textAbove = v));
        y += row;
        addRenderableWidget(toggleButton(leftX, y, colW, "Use %", () -> config.showPercent, v -> config.showPercent = v));
        addRenderableWidget(toggleButton(rightX, y, colW, "Slot Boxes", () -> config.showBoxes, v -> config.showBoxes = v));
        y += row;
        addRenderableWidget(new IntSlider(leftX, y, colW, 20, "Move Left/Right", -500, 500, () -> config.offsetX, v -> config.offsetX = v));
        addRenderableWidget(new IntSlider(rightX, y, colW, 20, "Move Up/Down", -500, 500, () -> config.offsetY, v -> config.offsetY = v));
        y += row;
        addRenderableWidget(new IntSlider(leftX, y, colW, 20, "Space Between", 0, 12, () -> config.gap, v -> config.gap = v));
        addRenderableWidget(new IntSlider(rightX, y, colW, 20, "Border Transparency", 0, 255, () -> config.borderAlpha, v -> config.borderAlpha = v));
        y += row;
        addRenderableWidget(new IntSlider(leftX, y, totalW, 20, "Box Transparency", 0, 255, () -> config.boxAlpha, v -> config.boxAlpha = v));

        int bottomY = this.height - 28;
        // Widgets capture their labels and slider positions when they are built, so after the
        // reset the screen is replaced with a new one that re-reads the defaults. The reset values
        // are written to disk by onClose.
        addRenderableWidget(Button.builder(Component.literal("Reset"), button -> {
            config.resetDefaults();
            minecraft.setScreen(new VanillaConfigScreen(parent));
        }).bounds(this.width / 2 - 152, bottomY, 148, 20).build());
        addRenderableWidget(Button.builder(Component.literal("Done"), button -> onClose())
                .bounds(this.width / 2 + 4, bottomY, 148, 20).build());
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // This repeats the column maths from init so the card lines up with the grid. The card is
        // filled before super.render so the widgets draw over it, and the HUD is drawn last, on
        // top of everything.
        int colW = 150;
        int gap = 8;
        int totalW = colW * 2 + gap;
        int leftX = (this.width - totalW) / 2;
        graphics.fill(leftX - 10, 58, leftX + totalW + 10, CARD_BOTTOM_Y, 0x75000000);
        graphics.drawCenteredString(this.font, this.title, this.width / 2, 18, 0xFFFFFF);
        super.render(graphics, mouseX, mouseY, partialTick);
        TeldeBexHud.get().render(graphics, partialTick, true);
    }

    @Override
    public void onClose() {
        // Each edit is already saved as it is made, and this save also writes state that was only
        // changed in memory, such as a Reset.
        TeldeBexConfig.save();
        minecraft.setScreen(parent);
    }

    /**
     * The label comes from the getter once, at build time. Each click inverts the value, stores
     * it, saves it and rewrites the label from the new value.
     */
    private Button toggleButton(int x, int y, int width, String label, BoolSupplier getter, BoolConsumer setter) {
        return Button.builder(Component.literal(label + ": " + (getter.getAsBoolean() ? "ON" : "OFF")), button -> {
            boolean value = !getter.getAsBoolean();
            setter.accept(value);
            TeldeBexConfig.save();
            button.setMessage(Component.literal(label + ": " + (value ? "ON" : "OFF")));
        }).bounds(x, y, width, 20).build();
    }
    private interface BoolSupplier { boolean getAsBoolean(); }
    private interface BoolConsumer { void accept(boolean value); }

    /**
     * Maps an integer range onto the slider's 0..1 value field, derives both the label and the
     * stored integer from that field, and saves through the setter on each change.
     */
    private static final class IntSlider extends AbstractSliderButton {
        private final String label;
        private final int min;
        private final int max;
        private final IntConsumer setter;

        private IntSlider(int x, int y, int width, int height, String label, int min, int max, IntSupplier getter, IntConsumer setter) {
            // The base class is given an empty message and position 0. The real position and label
            // are set once the bounds used by normalize are assigned.
            super(x, y, width, height, Component.empty(), 0.0D);
            this.label = label;
            this.min = min;
            this.max = max;
            this.setter = setter;
            this.value = normalize(getter.getAsInt());
            updateMessage();
        }

        @Override
        protected void updateMessage() {
            setMessage(Component.literal(label + ": " + getValue()));
        }

        @Override
        protected void applyValue() {
            // Only the rounded integer reaches the config, so stored values move in whole steps.
            setter.accept(getValue());
            TeldeBexConfig.save();
        }

        private int getValue() {
            // For the range -500..500 at value 0.5, this gives -500 + 1000*0.5 = 0.
            return (int) Math.round(min + (max - min) * value);
        }

        private double normalize(int val) {
            // Equal bounds would divide by zero, so position 0 is used instead. Other inputs are
            // clamped: with -500..500, an input of 250 gives 0.75, and 600 gives 1.1, which is
            // clamped to 1.0.
            if (max == min) return 0.0D;
            return Math.min(1.0D, Math.max(0.0D, (double) (val - min) / (max - min)));
        }
    }
}
