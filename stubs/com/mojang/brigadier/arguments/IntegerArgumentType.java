// Stand-in for Brigadier's IntegerArgumentType, not its code: a whole number within min..max.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class IntegerArgumentType implements ArgumentType<Integer> {

    private final int min;
    private final int max;

    private IntegerArgumentType(int min, int max) {
        this.min = min;
        this.max = max;
    }

    public static IntegerArgumentType integer(int min, int max) {
        return new IntegerArgumentType(min, max);
    }

    public static int getInteger(CommandContext<?> context, String name) {
        return context.getArgument(name, Integer.class);
    }

    @Override
    public Integer parse(String word) throws CommandSyntaxException {
        int value;
        try {
            value = Integer.parseInt(word);
        } catch (NumberFormatException e) {
            // Brigadier throws its built-in integer exceptions here; this version builds plain
            // messages instead.
            throw new CommandSyntaxException("Not a whole number: " + word);
        }
        if (value < min || value > max) {
            throw new CommandSyntaxException(value + " is not within " + min + ".." + max);
        }
        return value;
    }
}
