// Stand-in for the game's options, not its code: the render-distance option and its save to options.txt.
package net.minecraft.client;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.network.chat.Component;

public class Options {

    private OptionInstance<Integer> renderDistance = new OptionInstance<>(
        "options.renderDistance",
        OptionInstance.m_231498_(),
        (caption, value) -> m_231921_(caption, Component.m_237110_("options.chunks", value)),
        new OptionInstance.IntRange(2, 32),
        12,
        value -> {}
    );

    public OptionInstance<Integer> m_231984_() {
        return renderDistance;
    }

    public void m_92169_() throws IOException {
        // Writes only this one line, whereas the game's save writes every option.
        Files.writeString(Path.of("options.txt"), "renderDistance:" + renderDistance.m_231551_() + "\n");
    }

    public static Component m_231921_(Component caption, Component value) {
        return Component.m_237113_(caption.getString() + ": " + value.getString());
    }
}
