// Stand-in for the game's start, not its code: loads the mods named as arguments as Forge does,
// registers their commands, then runs each line of standard input as a chat command.
package net.minecraft.client.main;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;

public class Main {

    /**
     * The game's Main takes launch options, whereas this one takes mod class names and lists every
     * id before constructing any mod.
     */
    public static void main(String[] mods) throws Exception {
        Minecraft mc = new Minecraft();
        List<Class<?>> modClasses = new ArrayList<>();
        for (String name : mods) {
            Class<?> modClass = Class.forName(name);
            ModList.get().add(modClass.getAnnotation(Mod.class).value());
            modClasses.add(modClass);
        }
        for (Class<?> modClass : modClasses) {
            modClass.getConstructor().newInstance();
        }

        CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
        CommandSourceStack player = new CommandSourceStack(message -> System.out.println(message.getString()));

        BufferedReader chat = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = chat.readLine()) != null; ) {
            try {
                dispatcher.execute(line.startsWith("/") ? line.substring(1) : line, player);
            } catch (CommandSyntaxException e) {
                System.out.println(e.getMessage());
            }
            mc.runTasks();
        }
    }
}
