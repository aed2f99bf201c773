// Stand-in for Brigadier's CommandDispatcher, not its code: walks the input word by word along the
// registered literals and arguments and runs the command it ends on.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommandDispatcher<S> {

    private final List<ArgumentBuilder<S, ?>> roots = new ArrayList<>();

    public void register(LiteralArgumentBuilder<S> command) {
        roots.add(command);
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> arguments = new HashMap<>();
        List<ArgumentBuilder<S, ?>> candidates = roots;
        ArgumentBuilder<S, ?> node = null;
        // Splits on single spaces, and the first child that accepts a word wins. A parse error
        // throws at once, whereas Brigadier reads the input with a StringReader and tries the
        // other children first.
        for (String word : input.split(" ")) {
            ArgumentBuilder<S, ?> matched = null;
            for (ArgumentBuilder<S, ?> candidate : candidates) {
                if (candidate.accepts(word, arguments)) {
                    matched = candidate;
                    break;
                }
            }
            if (matched == null) {
                throw new CommandSyntaxException((node == null ? "Unknown command: " : "Unexpected word: ") + word);
            }
            node = matched;
            candidates = node.getChildren();
        }
        if (node == null || node.getCommand() == null) {
            throw new CommandSyntaxException("Incomplete command: " + input);
        }
        return node.getCommand().run(new CommandContext<>(source, arguments));
    }
}
