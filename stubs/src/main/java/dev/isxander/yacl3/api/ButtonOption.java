// Stand-in for YACL's button option: its value is the action that a press runs.
package dev.isxander.yacl3.api;

import java.util.List;
import java.util.function.BiConsumer;

import dev.isxander.yacl3.gui.YACLScreen;
import net.minecraft.network.chat.Component;

public interface ButtonOption extends Option<BiConsumer<YACLScreen, ButtonOption>> {
    static Builder createBuilder() {
        return new Builder();
    }

    class Builder {
        private Component name;
        private BiConsumer<YACLScreen, ButtonOption> action;

        public Builder name(Component name) {
            this.name = name;
            return this;
        }

        /**
         * The description is dropped here, while YACL keeps it to show for the button.
         */
        public Builder description(OptionDescription description) {
            return this;
        }

        public Builder action(BiConsumer<YACLScreen, ButtonOption> action) {
            this.action = action;
            return this;
        }

        public ButtonOption build() {
            return new Button(name, action);
        }
    }

    class Button extends Option.Simple<BiConsumer<YACLScreen, ButtonOption>> implements ButtonOption {
        Button(Component name, BiConsumer<YACLScreen, ButtonOption> action) {
            super(name, action, value -> {
            }, List.of());
        }
    }
}
