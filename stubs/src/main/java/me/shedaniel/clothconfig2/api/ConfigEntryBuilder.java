// Stand-in for Cloth Config's entry builder: each entry holds a value that the user sets and that Save passes to its
// save consumer.
package me.shedaniel.clothconfig2.api;

import java.util.function.Consumer;

import net.minecraft.network.chat.Component;

public final class ConfigEntryBuilder {
    public Entry<Void> startTextDescription(Component text) {
        return new Entry<>(text, null);
    }

    public Entry<Boolean> startBooleanToggle(Component name, boolean value) {
        return new Entry<>(name, value);
    }

    public <E extends Enum<E>> Entry<E> startEnumSelector(Component name, Class<E> type, E value) {
        return new Entry<>(name, value);
    }

    /**
     * The min and max are dropped here, while Cloth Config's slider keeps its value within them.
     */
    public Entry<Integer> startIntSlider(Component name, int value, int min, int max) {
        return new Entry<>(name, value);
    }

    /** The builder and the entry it builds in one. */
    public static final class Entry<T> {
        private final Component name;
        private T value;
        private Consumer<T> saveConsumer = value -> {
        };

        private Entry(Component name, T value) {
            this.name = name;
            this.value = value;
        }

        /**
         * Ignored here, while Cloth Config keeps it for the entry's reset button.
         */
        public Entry<T> setDefaultValue(T defaultValue) {
            return this;
        }

        public Entry<T> setTooltip(Component... tooltip) {
            return this;
        }

        public Entry<T> setSaveConsumer(Consumer<T> saveConsumer) {
            this.saveConsumer = saveConsumer;
            return this;
        }

        public Entry<T> build() {
            return this;
        }

        public Component name() {
            return name;
        }

        public T getValue() {
            return value;
        }

        public void setValue(T value) {
            this.value = value;
        }

        public void save() {
            saveConsumer.accept(value);
        }
    }
}
