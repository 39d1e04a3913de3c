// Stand-in for YACL's category: a list of options.
package dev.isxander.yacl3.api;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

public final class ConfigCategory {
    private final List<Option<?>> options = new ArrayList<>();

    public static Builder createBuilder() {
        return new Builder();
    }

    public List<Option<?>> options() {
        return options;
    }

    public static class Builder {
        private final ConfigCategory category = new ConfigCategory();

        /**
         * The name is discarded here, while YACL keeps it as the category's tab title.
         */
        public Builder name(Component name) {
            return this;
        }

        public Builder tooltip(Component... tooltip) {
            return this;
        }

        public Builder option(Option<?> option) {
            category.options.add(option);
            return this;
        }

        public ConfigCategory build() {
            return category;
        }
    }
}
