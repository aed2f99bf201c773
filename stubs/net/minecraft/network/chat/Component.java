// Stand-in for the game's chat Component, not its code: a text; with no language loaded, a
// translatable one shows its key, as the game does for a key it can't find.
package net.minecraft.network.chat;

public class Component {

    private final String text;

    private Component(String text) {
        this.text = text;
    }

    public static Component m_237113_(String text) {
        return new Component(text);
    }

    public static Component m_237110_(String key, Object... args) {
        return new Component(key);
    }

    public String getString() {
        return text;
    }
}
