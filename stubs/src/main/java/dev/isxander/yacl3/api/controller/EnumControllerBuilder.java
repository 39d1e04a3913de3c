// Stand-in for YACL's enum controller.
package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;

public final class EnumControllerBuilder<E extends Enum<E>> implements ControllerBuilder<E> {
    public static <E extends Enum<E>> EnumControllerBuilder<E> create(Option<E> option) {
        return new EnumControllerBuilder<>();
    }

    /**
     * Ignored here, while YACL cycles through its constants.
     */
    public EnumControllerBuilder<E> enumClass(Class<E> enumClass) {
        return this;
    }
}
