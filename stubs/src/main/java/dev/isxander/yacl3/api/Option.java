// Stand-in for YACL's option: a pending value that its controller sets (firing the listeners) and that Save writes
// through the binding.
package dev.isxander.yacl3.api;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import dev.isxander.yacl3.api.controller.ControllerBuilder;
import net.minecraft.network.chat.Component;

public interface Option<T> {
    Component name();

    T pendingValue();

    /** What the option's controller does when the user changes the value. */
    void requestSet(T value);

    void applyValue();

    static <T> Builder<T> createBuilder() {
        return new Builder<>();
    }

    enum Event { STATE_CHANGE }

    class Builder<T> {
        private Component name;
        private Supplier<T> getter;
        private Consumer<T> setter;
        private final List<BiConsumer<Option<T>, Event>> listeners = new ArrayList<>();

        public Builder<T> name(Component name) {
            this.name = name;
            return this;
        }

        public Builder<T> description(OptionDescription description) {
            return this;
        }

        /**
         * The defaultValue is ignored here, while YACL keeps it so that the option can be reset to
         * it.
         */
        public Builder<T> binding(T defaultValue, Supplier<T> getter, Consumer<T> setter) {
            this.getter = getter;
            this.setter = setter;
            return this;
        }

        /**
         * The controller function is never called here, while YACL uses it to make the widget that
         * edits the value.
         */
        public Builder<T> controller(Function<Option<T>, ControllerBuilder<T>> controller) {
            return this;
        }

        public Builder<T> addListener(BiConsumer<Option<T>, Event> listener) {
            listeners.add(listener);
            return this;
        }

        public Option<T> build() {
            return new Simple<>(name, getter.get(), setter, listeners);
        }
    }

    class Simple<T> implements Option<T> {
        private final Component name;
        private final Consumer<T> setter;
        private final List<BiConsumer<Option<T>, Event>> listeners;
        private T pendingValue;

        Simple(Component name, T value, Consumer<T> setter, List<BiConsumer<Option<T>, Event>> listeners) {
            this.name = name;
            this.pendingValue = value;
            this.setter = setter;
            this.listeners = listeners;
        }

        @Override
        public Component name() {
            return name;
        }

        @Override
        public T pendingValue() {
            return pendingValue;
        }

        @Override
        public void requestSet(T value) {
            pendingValue = value;
            listeners.forEach(listener -> listener.accept(this, Event.STATE_CHANGE));
        }

        @Override
        public void applyValue() {
            setter.accept(pendingValue);
        }
    }
}
