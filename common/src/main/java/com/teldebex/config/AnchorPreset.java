/*
 * Lists HUD anchor positions, each with a readable label. next() steps through them in declaration
 * order and wraps around at the end.
 */
package com.teldebex.config;

public enum AnchorPreset {
    RIGHT_OF_HOTBAR("Right of Hotbar"),
    LEFT_OF_HOTBAR("Left of Hotbar"),
    ABOVE_HOTBAR("Above Hotbar"),
    BOTTOM_RIGHT("Bottom Right"),
    TOP_LEFT("Top Left"),
    TOP_RIGHT("Top Right"),
    CUSTOM("Custom");

    private final String displayName;

    AnchorPreset(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public AnchorPreset next() {
        AnchorPreset[] values = values();
        // The modulo wraps around: CUSTOM has ordinal 6, so 6 + 1 = 7, and 7 % 7 = 0 gives
        // RIGHT_OF_HOTBAR.
        return values[(this.ordinal() + 1) % values.length];
    }

}
