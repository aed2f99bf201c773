// Stand-in for the game's OptionInstance, not its code: an option's value, its range, and the
// callback that runs when the settings screen sets a new value.
package net.minecraft.client;

import java.util.function.Consumer;

import net.minecraft.network.chat.Component;

public class OptionInstance<T> {

    public final IntRange values;
    private final Consumer<T> onValueUpdate;
    private T value;

    public OptionInstance(String key, TooltipSupplier<T> tooltip, CaptionBasedToString<T> toString,
                          IntRange values, T value, Consumer<T> onValueUpdate) {
        this.values = values;
        this.value = value;
        this.onValueUpdate = onValueUpdate;
    }

    public static <T> TooltipSupplier<T> m_231498_() {
        return value -> null;
    }

    public T m_231551_() {
        return value;
    }

    // What the settings screen calls when the player moves the option's slider.
    public void set(T value) {
        this.value = value;
        onValueUpdate.accept(value);
    }

    public interface TooltipSupplier<T> {
        Component tooltip(T value);
    }

    public interface CaptionBasedToString<T> {
        Component label(Component caption, T value);
    }

    public record IntRange(int min, int max) {}
}
