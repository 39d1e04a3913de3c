/*
 * Draws the player's worn armor as a row or column of item icons to the left of the offhand slot
 * beside the hotbar, optionally with a slot sprite, a faint dark fill and durability text. render
 * decides whether to draw at all and counts the non-empty armor slots to size a horizontal row. It
 * then calls renderStack once per slot, feet to head or the reverse. Each drawn stack advances a
 * shared index that places the next one, so empty slots leave no gap. Settings are read from
 * TeldeBexConfig on every frame, and all coordinates are GUI-scaled pixels.
 */
package com.teldebex.hud;

import com.teldebex.Constants;
import com.teldebex.config.TeldeBexConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

public final class TeldeBexHud {

    private static final TeldeBexHud INSTANCE = new TeldeBexHud();

    private static final Identifier HOTBAR_SLOT_SPRITE = Identifier.fromNamespaceAndPath(
            Constants.MOD_ID, "hud/hotbar_slot"
    );

    private static final int ICON_SIZE = 16;
    /**
     * Half the hotbar width, so the screen centre minus this value is the hotbar's left edge.
     */
    private static final int HOTBAR_HALF_WIDTH = 91;
    /**
     * Also equals the default gap setting, which render treats as the cue to widen vertical
     * spacing.
     */
    private static final int HUD_GAP = 4;
    private static final int OFFHAND_SLOT_WIDTH = 29;
    private static final int HOTBAR_SLOT_WIDTH = 20;
    private static final int HOTBAR_SLOT_HEIGHT = 22;
    /**
     * Insets of the icon inside the 20x22 slot sprite. renderStack subtracts them to place the
     * sprite around the icon.
     */
    private static final int SLOT_TEXTURE_OFFSET_X = 2;
    private static final int SLOT_TEXTURE_OFFSET_Y = 3;

    private TeldeBexHud() {
    }

    public static TeldeBexHud get() {
        return INSTANCE;
    }

    /**
     * With no screen open the HUD shows unless there is no player or the GUI is hidden. With a
     * screen open it shows only when the screen's lower-cased class name contains "yacl" or
     * "cloth".
     */
    private boolean shouldRenderHud(Minecraft mc) {
        if (mc.player == null || mc.options.hideGui) {
            return false;
        }

        Screen screen = mc.screen;
        if (screen == null) {
            return true;
        }

        // Keep the HUD visible behind YACL/Cloth config screens, but not the built-in one
        String className = screen.getClass().getName().toLowerCase();
        // Checked before the yacl/cloth match, so this screen is rejected even if its fully
        // qualified name contained one of those words.
        if (className.contains("vanillaconfigscreen")) {
            return false;
        }
        return className.contains("yacl") || className.contains("cloth");
    }

    /**
     * Per-frame entry point that keeps every visibility check.
     */
    public void render(GuiGraphics graphics, float partialTick) {
        render(graphics, partialTick, false);
    }

    /**
     * force skips the GUI-hidden and screen checks but not cfg.enabled; with no player, as on the
     * title screen, nothing is drawn.
     */
    public void render(GuiGraphics graphics, float partialTick, boolean force) {
        Minecraft mc = Minecraft.getInstance();
        TeldeBexConfig cfg = TeldeBexConfig.get();
        if (!cfg.enabled) {
            return;
        }
        // && binds tighter than ||, so this returns when there is no player, or when the call is
        // not forced and shouldRenderHud says no.
        if (mc.player == null || !force && !shouldRenderHud(mc)) {
            return;
        }

        LocalPlayer player = mc.player;
        ItemStack feet = player.getItemBySlot(EquipmentSlot.FEET);
        ItemStack legs = player.getItemBySlot(EquipmentSlot.LEGS);
        ItemStack chest = player.getItemBySlot(EquipmentSlot.CHEST);
        ItemStack head = player.getItemBySlot(EquipmentSlot.HEAD);

        int screenWidth = mc.getWindow().getGuiScaledWidth();
        int screenHeight = mc.getWindow().getGuiScaledHeight();
        // Top edge of the 22-pixel hotbar band at the bottom of the screen.
        int hotbarY = screenHeight - HOTBAR_SLOT_HEIGHT;

        int count = 0;
        if (!feet.isEmpty()) count++;
        if (!legs.isEmpty()) count++;
        if (!chest.isEmpty()) count++;
        if (!head.isEmpty()) count++;
        // With no armor worn, nothing is drawn and the pose stack is never pushed.
        if (count == 0) {
            return;
        }

        // Paired with popMatrix at the end. Every return between the two sits before this push, so
        // they always match.
        graphics.pose().pushMatrix();
        int lineH = mc.font.lineHeight;
        int baseY = hotbarY + cfg.offsetY;
        int spacing = Math.max(0, cfg.gap);
        // Vertical layout with the default gap of 4 gives spacing 12, while any other gap is used
        // as set. Negative gaps were already clamped to 0 above.
        if (cfg.vertical && spacing == HUD_GAP) spacing += 8;
        int slotSpacingX = spacing;
        int slotSpacingY = spacing;
        // Horizontal rows shift down by the sprite's top inset, and vertical columns do not.
        baseY += cfg.vertical ? 0 : SLOT_TEXTURE_OFFSET_Y;

        // Four pieces in a row with gap 4 need 4 * 16 + 3 * 4 = 76 pixels, while a column is one
        // icon wide.
        int totalWidth = cfg.vertical ? ICON_SIZE : (count * ICON_SIZE + (count - 1) * slotSpacingX);
        int anchorX = screenWidth / 2 - HOTBAR_HALF_WIDTH;
        // On a 427-wide screen, anchorX = 213 - 91 = 122, so a four-piece row starts at 122 - 29 -
        // 4 - 76 = 13 before offsetX is added.
        int startLeft = anchorX - OFFHAND_SLOT_WIDTH - HUD_GAP - totalWidth + cfg.offsetX;

        int idx = 0;
        // The returned index threads through the calls. The last call's result is not needed.
        if (cfg.invertOrder) {
            idx = renderStack(graphics, mc, cfg, head, idx, startLeft, baseY, slotSpacingX, slotSpacingY, lineH);
            idx = renderStack(graphics, mc, cfg, chest, idx, startLeft, baseY, slotSpacingX, slotSpacingY, lineH);
            idx = renderStack(graphics, mc, cfg, legs, idx, startLeft, baseY, slotSpacingX, slotSpacingY, lineH);
            renderStack(graphics, mc, cfg, feet, idx, startLeft, baseY, slotSpacingX, slotSpacingY, lineH);
        } else {
            idx = renderStack(graphics, mc, cfg, feet, idx, startLeft, baseY, slotSpacingX, slotSpacingY, lineH);
            idx = renderStack(graphics, mc, cfg, legs, idx, startLeft, baseY, slotSpacingX, slotSpacingY, lineH);
            idx = renderStack(graphics, mc, cfg, chest, idx, startLeft, baseY, slotSpacingX, slotSpacingY, lineH);
            renderStack(graphics, mc, cfg, head, idx, startLeft, baseY, slotSpacingX, slotSpacingY, lineH);
        }

        graphics.pose().popMatrix();
    }

    /**
     * Draws one stack at layout position idx and returns idx + 1, or returns idx unchanged for an
     * empty stack so the next piece takes its place.
     */
    private int renderStack(GuiGraphics graphics, Minecraft mc, TeldeBexConfig cfg, ItemStack stack, int idx, int startLeft, int baseY, int spacingX, int spacingY, int textHeight) {
        if (stack.isEmpty()) {
            return idx;
        }

        int baseLeft = cfg.vertical ? startLeft : startLeft + idx * (ICON_SIZE + spacingX);
        // Columns grow upward from baseY: with spacing 12, idx 2 sits 2 * (16 + 12) = 56 pixels
        // higher.
        int baseTop = cfg.vertical ? baseY - idx * (ICON_SIZE + spacingY) : baseY;
        if (cfg.showBoxes) {
            int slotX = baseLeft - SLOT_TEXTURE_OFFSET_X;
            int slotY = baseTop - SLOT_TEXTURE_OFFSET_Y;

            // borderAlpha is mapped to the 0..1 alpha the sprite call takes, clamped for values
            // outside 0..255.
            float slotAlpha = Math.max(0f, Math.min(1f, cfg.borderAlpha / 255f));
            graphics.blitSprite(
                    RenderPipelines.GUI_TEXTURED,
                    HOTBAR_SLOT_SPRITE,
                    slotX,
                    slotY,
                    HOTBAR_SLOT_WIDTH,
                    HOTBAR_SLOT_HEIGHT,
                    slotAlpha
            );

            // boxAlpha is scaled by 0.08, so the default 220 gives round(17.6) = 18. Values up to
            // 6 round to 0 and skip the fill.
            int fillAlphaValue = Math.max(0, Math.min(255, Math.round(cfg.boxAlpha * 0.08f)));
            if (fillAlphaValue > 0) {
                // Only the alpha byte is set and RGB stays zero, giving a translucent black square
                // that extends one pixel past the icon on each side.
                int fillColor = (fillAlphaValue << 24);
                graphics.fill(baseLeft - 1, baseTop - 1, baseLeft + ICON_SIZE + 1, baseTop + ICON_SIZE + 1, fillColor);
            }
        }

        graphics.renderItem(stack, baseLeft, baseTop);
        graphics.renderItemDecorations(mc.font, stack, baseLeft, baseTop);

        if (stack.isDamageableItem() && cfg.showText) {
            int max = stack.getMaxDamage();
            // Remaining durability, meaning maximum durability minus damage taken.
            int cur = max - stack.getDamageValue();
            String text;
            if (cfg.showPercent && max > 0) {
                // For example, 200 left of 363 gives round(55.1) = 55%.
                int pct = Math.round(100f * cur / max);
                text = pct + "%";
            } else {
                text = Integer.toString(cur);
            }

            // Centres the text over the icon. Text wider than 16 pixels gives a negative term and
            // extends past both sides.
            int textX = baseLeft + (ICON_SIZE - mc.font.width(text)) / 2;
            // Above the icon, the text's top sits one line height plus one pixel above it. Below
            // the icon, it starts one pixel under it.
            int textY = cfg.textAbove ? baseTop - textHeight - 1 : baseTop + ICON_SIZE + 1;
            graphics.drawString(mc.font, text, textX, textY, 0xFFFFFFFF, true);
        }

        return idx + 1;
    }

}
