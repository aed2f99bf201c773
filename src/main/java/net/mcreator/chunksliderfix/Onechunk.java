/*
 * Registers a client-side "rd" command and applies its chunk count as the render distance, both in
 * the vanilla options and, through reflection, in Embeddium, Rubidium or Sodium classes when they
 * are present. The command handler queues setRenderDistance on the Minecraft executor. That method
 * first swaps the options' render-distance OptionInstance for one holding the requested value. It
 * then overwrites int fields whose names suggest a render, view or chunk distance and calls
 * reload-style methods on any renderer instance it can find. Each reflective step catches its own
 * failures, so an absent class or method only skips that step.
 */
package net.mcreator.chunksliderfix;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.OptionInstance;
import net.minecraft.client.Options;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.FMLEnvironment;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod("chunksliderfix")
public class Onechunk {

    private static final Logger LOGGER = LogManager.getLogger();

    /**
     * Registering this instance on the Forge event bus is what lets onCommands receive
     * RegisterCommandsEvent. The Embeddium and Rubidium checks only log: the patching below
     * locates those mods' classes with Class.forName, whatever these checks find.
     */
    public Onechunk() {
        // Регистрируем себя на Forge event bus
        MinecraftForge.EVENT_BUS.register(this);
        LOGGER.info("ChunkSliderFix loaded!");

        if (isModLoaded("embeddium")) {
            LOGGER.info("ChunkSliderFix: Embeddium detected!");
        }
        if (isModLoaded("rubidium")) {
            LOGGER.info("ChunkSliderFix: Rubidium detected!");
        }
    }

    /**
     * Any exception from querying the mod list is reported as not loaded.
     */
    private static boolean isModLoaded(String modId) {
        try {
            return ModList.get().isLoaded(modId);
        } catch (Exception e) {
            return false;
        }
    }

    // Регистрируем команды через Forge-хук
    @SubscribeEvent
    public void onCommands(RegisterCommandsEvent event) {
        // The command changes the client's own options, so a dedicated server, which has no
        // client, does not register it.
        if (FMLEnvironment.dist != Dist.CLIENT) return;
        event.getDispatcher().register(
            Commands
                .m_82127_("rd")
                .then(Commands
                    .m_82129_("chunks", IntegerArgumentType.integer(1, 32))
                    .executes(ctx -> {
                        // The argument type already rejects values outside 1..32, so "rd 40" fails
                        // parsing before this lambda runs, and dist is always in range here.
                        int dist = IntegerArgumentType.getInteger(ctx, "chunks");
                        // The change is queued on the client's executor rather than run inline.
                        // The message below is sent without waiting for that task, so it appears
                        // even if setRenderDistance later logs an error.
                        Minecraft.m_91087_().execute(() -> setRenderDistance(dist));
                        ctx.getSource()
                            .m_288197_(() -> Component.m_237113_("§aRender distance set to " + dist), false);
                        return Command.SINGLE_SUCCESS;
                    })
                )
        );
    }

    @OnlyIn(Dist.CLIENT)
    private static void setRenderDistance(int distance) {
        // Steps run in a fixed order: vanilla options, static mod fields, then renderer instances.
        // callReloadMethods passes m_231984_().m_231551_() to int-taking methods, so the option
        // swap has to come first.
        Minecraft mc = Minecraft.m_91087_();
        Options options = mc.f_91066_;

        try {
            patchVanillaOptions(options, distance);
            patchEmbeddium(distance);
            patchRubidium(distance);
            patchSodiumRenderer(mc, distance);

            // f_91060_ can be null, for example before a world is loaded, so the call is skipped
            // then.
            if (mc.f_91060_ != null) {
                mc.f_91060_.m_109818_();
            }

            options.m_92169_();
            LOGGER.info("ChunkSliderFix: Done! Distance = {}", options.m_231984_().m_231551_());
        } catch (Exception e) {
            LOGGER.error("ChunkSliderFix: ERROR", e);
            e.printStackTrace();
        }
    }

    @OnlyIn(Dist.CLIENT)
    private static void patchVanillaOptions(Options options, int distance) {
        try {
            OptionInstance<Integer> original = options.m_231984_();
            // The replacement allows values 1..32 and starts at the requested distance. Its change
            // callback calls m_109826_ on f_91060_ whenever that is non-null.
            OptionInstance<Integer> replacement = new OptionInstance<>(
                "options.renderDistance",
                OptionInstance.m_231498_(),
                (text, value) -> Options.m_231921_(text,
                    Component.m_237110_("options.chunks", value)),
                new OptionInstance.IntRange(1, 32),
                distance,
                value -> {
                    Minecraft m = Minecraft.m_91087_();
                    if (m.f_91060_ != null) m.f_91060_.m_109826_();
                }
            );

            // The field to replace is found by identity with the instance m_231984_ returned, so
            // its name need not be known. The first match is replaced and the loop stops. With no
            // match, the options stay unchanged and nothing is logged.
            for (Field field : Options.class.getDeclaredFields()) {
                field.setAccessible(true);
                try {
                    if (field.get(options) == original) {
                        field.set(options, replacement);
                        LOGGER.info("ChunkSliderFix: Vanilla patched (field: {})", field.getName());
                        return;
                    }
                } catch (Exception ignored) {}
            }
        } catch (Exception e) {
            LOGGER.error("ChunkSliderFix: Vanilla patch failed", e);
        }
    }

    @OnlyIn(Dist.CLIENT)
    private static void patchEmbeddium(int distance) {
        // These are candidate names across several package layouts. Names that do not resolve
        // throw ClassNotFoundException and are skipped silently. The null instance limits the top
        // level to static fields.
        String[] optionsClasses = {
            "org.embeddedt.embeddium.client.gui.options.storage.MinecraftOptionsStorage",
            "org.embeddedt.embeddium.impl.gui.options.storage.MinecraftOptionsStorage",
            "me.jellysquid.mods.sodium.client.gui.options.storage.MinecraftOptionsStorage",
            "org.embeddedt.embeddium.client.EmbeddiumClientMod",
            "org.embeddedt.embeddium.impl.render.EmbeddiumWorldRenderer"
        };

        for (String className : optionsClasses) {
            try {
                Class<?> clazz = Class.forName(className);
                patchAllFieldsRecursive(clazz, null, distance, 0);
                LOGGER.info("ChunkSliderFix: Embeddium class found: {}", className);
            } catch (ClassNotFoundException ignored) {
            } catch (Exception e) {
                LOGGER.debug("ChunkSliderFix: Embeddium patch error for {}", className, e);
            }
        }

        // Both renderer class names are tried, and only one that loads and yields an instance gets
        // its reload methods called.
        reloadSodiumWorldRenderer("org.embeddedt.embeddium.impl.render.EmbeddiumWorldRenderer");
        reloadSodiumWorldRenderer("org.embeddedt.embeddium.client.render.EmbeddiumWorldRenderer");
    }

    @OnlyIn(Dist.CLIENT)
    private static void patchRubidium(int distance) {
        // MinecraftOptionsStorage in the sodium package also appears in the Embeddium list, so it
        // can be patched twice. The second pass finds values already set, which are still within
        // 1..64, and writes the same distance again.
        String[] optionsClasses = {
            "me.jellysquid.mods.sodium.client.SodiumClientMod",
            "me.jellysquid.mods.sodium.client.gui.SodiumGameOptions",
            "me.jellysquid.mods.sodium.client.gui.SodiumGameOptions$QualitySettings",
            "me.jellysquid.mods.sodium.client.render.SodiumWorldRenderer",
            "me.jellysquid.mods.sodium.client.gui.options.storage.MinecraftOptionsStorage"
        };

        for (String className : optionsClasses) {
            try {
                Class<?> clazz = Class.forName(className);
                patchAllFieldsRecursive(clazz, null, distance, 0);
                LOGGER.info("ChunkSliderFix: Rubidium class found: {}", className);
            } catch (ClassNotFoundException ignored) {
            } catch (Exception e) {
                LOGGER.debug("ChunkSliderFix: Rubidium patch error for {}", className, e);
            }
        }

        reloadSodiumWorldRenderer("me.jellysquid.mods.sodium.client.render.SodiumWorldRenderer");
    }

    @OnlyIn(Dist.CLIENT)
    private static void patchSodiumRenderer(Minecraft mc, int distance) {
        // Unlike the static-only passes, this one writes the instance fields of each renderer
        // object it can obtain.
        String[] rendererClasses = {
            "me.jellysquid.mods.sodium.client.render.SodiumWorldRenderer",
            "org.embeddedt.embeddium.impl.render.EmbeddiumWorldRenderer",
            "org.embeddedt.embeddium.client.render.EmbeddiumWorldRenderer"
        };

        for (String className : rendererClasses) {
            try {
                Class<?> clazz = Class.forName(className);
                Object renderer = getSodiumRendererInstance(clazz);

                if (renderer != null) {
                    for (Field field : clazz.getDeclaredFields()) {
                        field.setAccessible(true);
                        String name = field.getName().toLowerCase();
                        // The match uses the lowercased name: "renderDistance" becomes
                        // "renderdistance" and matches, while a plain "distance" field without
                        // render, view or chunk does not.
                        if (field.getType() == int.class && name.contains("distance") &&
                            (name.contains("render") ||
                             name.contains("view") || name.contains("chunk"))) {
                            try {
                                int old = field.getInt(renderer);
                                // Only values in 1..64 are overwritten. An old value of 12 becomes
                                // distance, while 0, -1 or 144 stay as they are.
                                if (old >= 1 && old <= 64) {
                                    field.setInt(renderer, distance);
                                    LOGGER.info("ChunkSliderFix: Set {}.{} = {} (was {})",
                                        clazz.getSimpleName(), field.getName(), distance, old);
                                }
                            } catch (Exception ignored) {}
                        }
                    }
                    // Reloads are called after every matching field has been written, so they see
                    // the new values.
                    callReloadMethods(renderer, clazz);
                }
            } catch (ClassNotFoundException ignored) {
            } catch (Exception e) {
                LOGGER.debug("ChunkSliderFix: patchSodiumRenderer error", e);
            }
        }
    }

    private static Object getSodiumRendererInstance(Class<?> clazz) {
        // Each name is tried as a zero-argument method invoked with a null target. An instance
        // method or a missing method throws and is skipped, and a null result moves on to the next
        // name.
        String[] methodNames = {"instance", "getInstance", "get"};
        for (String methodName : methodNames) {
            try {
                Method method = clazz.getDeclaredMethod(methodName);
                method.setAccessible(true);
                Object result = method.invoke(null);
                if (result != null) {
                    LOGGER.info("ChunkSliderFix: Got renderer via {}()", methodName);
                    return result;
                }
            } catch (Exception ignored) {}
        }

        // As a fallback, the first static field whose value is an instance of clazz is returned.
        for (Field field : clazz.getDeclaredFields()) {
            field.setAccessible(true);
            if (Modifier.isStatic(field.getModifiers())) {
                try {
                    Object val = field.get(null);
                    if (val != null && clazz.isInstance(val)) {
                        LOGGER.info("ChunkSliderFix: Got renderer via static field {}", field.getName());
                        return val;
                    }
                } catch (Exception ignored) {}
            }
        }

        // Callers treat null as no renderer and skip both patching and reloading.
        return null;
    }

    private static void callReloadMethods(Object renderer, Class<?> clazz) {
        String[] reloadMethods = {
            "scheduleTerrainUpdate", "reloadChunks", "reload", "allChanged",
            "setRenderDistance", "onResolutionChanged"
        };
        // For each name, the zero-argument and int-argument variants are tried independently, so
        // both can run. Every method that exists is invoked, in list order.
        for (String methodName : reloadMethods) {
            try {
                Method method = clazz.getDeclaredMethod(methodName);
                method.setAccessible(true);
                method.invoke(renderer);
                LOGGER.info("ChunkSliderFix: Called {}()", methodName);
            } catch (Exception ignored) {}

            try {
                Method method = clazz.getDeclaredMethod(methodName, int.class);
                method.setAccessible(true);
                // The int passed is read back from the vanilla option at call time, not taken from
                // the requested distance.
                method.invoke(renderer,
                    Minecraft.m_91087_().f_91066_.m_231984_().m_231551_());
                LOGGER.info("ChunkSliderFix: Called {}(int)", methodName);
            } catch (Exception ignored) {}
        }
    }

    /**
     * Used after the static-field passes, so a renderer picks up the changed values without its
     * own fields being written.
     */
    private static void reloadSodiumWorldRenderer(String className) {
        try {
            Class<?> clazz = Class.forName(className);
            Object renderer = getSodiumRendererInstance(clazz);
            if (renderer != null) callReloadMethods(renderer, clazz);
        } catch (ClassNotFoundException ignored) {
        } catch (Exception e) {
            LOGGER.debug("ChunkSliderFix: reloadSodiumWorldRenderer failed for {}", className, e);
        }
    }

    // Рекурсивно (до глубины 3) выставляет int-поля, похожие на дальность прорисовки, если их значение в 1..64
    private static void patchAllFieldsRecursive(Class<?> clazz, Object instance, int distance, int depth) {
        // Starting from depth 0, four levels are processed (0..3). The limit also ends recursion
        // through objects that refer back to each other.
        if (depth > 3) return;
        try {
            for (Field field : clazz.getDeclaredFields()) {
                field.setAccessible(true);
                boolean isStatic = Modifier.isStatic(field.getModifiers());
                // With no instance, only static fields can be read.
                if (instance == null && !isStatic) continue;

                try {
                    Object target = isStatic ? null : instance;
                    if (field.getType() == int.class) {
                        String name = field.getName().toLowerCase();
                        if (name.contains("distance") && (name.contains("render") ||
                            name.contains("view") || name.contains("chunk"))) {
                            int old = field.getInt(target);
                            if (old >= 1 && old <= 64) {
                                field.setInt(target, distance);
                                LOGGER.info("ChunkSliderFix: {}.{} = {} (was {})",
                                    clazz.getSimpleName(), field.getName(), distance, old);
                            }
                        }
                    }
                    // The filter tests the declared type, which excludes java.* types such as
                    // collections. Recursion then uses the value's runtime class, and only that
                    // class's declared fields, not inherited ones.
                    if (!field.getType().isPrimitive() &&
                        !field.getType().getName().startsWith("java.") &&
                        field.getType() != String.class &&
                        !field.getType().isEnum()) {
                        Object nested = field.get(target);
                        if (nested != null) patchAllFieldsRecursive(nested.getClass(), nested, distance, depth + 1);
                    }
                } catch (Exception ignored) {}
            }
        } catch (Exception e) {
            LOGGER.debug("ChunkSliderFix: patchAllFieldsRecursive error", e);
        }
    }
}
