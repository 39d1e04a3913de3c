// Stand-in for YACL's tick box controller.
package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;

public final class TickBoxControllerBuilder implements ControllerBuilder<Boolean> {
    public static TickBoxControllerBuilder create(Option<Boolean> option) {
        // Ignores the option, unlike YACL, which builds the controller for it.
        return new TickBoxControllerBuilder();
    }
}
