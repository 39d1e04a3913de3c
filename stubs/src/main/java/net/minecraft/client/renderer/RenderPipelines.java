// Stand-in for Minecraft's render pipelines: the one the HUD names.
package net.minecraft.client.renderer;

public final class RenderPipelines {
    public static final String GUI_TEXTURED = "gui_textured";
}
