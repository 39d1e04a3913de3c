// Stand-in for NeoForge's GUI layer registration event: keeps the layers in order, so that they can be drawn.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.gui.LayeredDraw;
import net.minecraft.resources.Identifier;
import net.neoforged.bus.api.Event;

public class RegisterGuiLayersEvent extends Event {
    private final LayeredDraw layers = new LayeredDraw();

    public void registerAboveAll(Identifier id, LayeredDraw.Layer layer) {
        layers.add(id, layer);
    }

    public LayeredDraw layers() {
        return layers;
    }
}
