// Stand-in for YACL's config model: a title, categories of options and a save callback.
package dev.isxander.yacl3.api;

import java.util.ArrayList;
import java.util.List;

import dev.isxander.yacl3.gui.YACLScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public final class YetAnotherConfigLib {
    private Component title;
    private Runnable saveFunction = () -> {
    };
    private final List<ConfigCategory> categories = new ArrayList<>();

    public static Builder createBuilder() {
        return new Builder();
    }

    public Component title() {
        return title;
    }

    public List<ConfigCategory> categories() {
        return categories;
    }

    public Runnable saveFunction() {
        return saveFunction;
    }

    public Screen generateScreen(Screen parent) {
        return new YACLScreen(this, parent);
    }

    public static class Builder {
        private final YetAnotherConfigLib config = new YetAnotherConfigLib();

        public Builder title(Component title) {
            config.title = title;
            return this;
        }

        public Builder save(Runnable saveFunction) {
            config.saveFunction = saveFunction;
            return this;
        }

        public Builder category(ConfigCategory category) {
            config.categories.add(category);
            return this;
        }

        /**
         * Builds without checks here, while YACL refuses to build without a title or with no
         * categories.
         */
        public YetAnotherConfigLib build() {
            return config;
        }
    }
}
