/*
 * Tests the mod's rd command against the Brigadier dispatcher, the game client and the two
 * renderer mods. loadMod builds the mod once and posts RegisterCommandsEvent into a static
 * dispatcher that every test shares. startGame makes a fresh Minecraft and deletes options.txt
 * before each test. rd runs a command as the player and then drains the client's queued tasks, so
 * any work handed to Minecraft.execute is done before the asserts. Replies reach the per-test chat
 * list through the player source.
 */
package net.mcreator.chunksliderfix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import me.jellysquid.mods.sodium.client.SodiumClientMod;
import me.jellysquid.mods.sodium.client.render.SodiumWorldRenderer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.OptionInstance;
import net.minecraft.commands.CommandSourceStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.fml.loading.FMLEnvironment;

import org.embeddedt.embeddium.client.EmbeddiumClientMod;
import org.embeddedt.embeddium.impl.render.EmbeddiumWorldRenderer;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class OnechunkTest {

    private static final CommandDispatcher<CommandSourceStack> DISPATCHER = new CommandDispatcher<>();
    private static final Path OPTIONS_FILE = Path.of("options.txt");

    private final List<String> chat = new ArrayList<>();
    /**
     * JUnit makes a new instance for each test, so chat starts empty; m_288197_ on this source
     * appends each reply's text.
     */
    private final CommandSourceStack player = new CommandSourceStack(message -> chat.add(message.getString()));
    private Minecraft mc;

    @BeforeAll
    static void loadMod() {
        new Onechunk();
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(DISPATCHER));
    }

    @BeforeEach
    void startGame() throws Exception {
        // Replaces the static instance that m_91087_ returns, so the option, level renderer and
        // task queue start fresh for each test.
        mc = new Minecraft();
        Files.deleteIfExists(OPTIONS_FILE);
    }

    private void rd(String input) throws CommandSyntaxException {
        DISPATCHER.execute(input, player);
        // Reached only when execute returns; a CommandSyntaxException skips the task run.
        mc.runTasks();
    }

    @Test
    void rdSwapsTheOptionReloadsAndSaves() throws Exception {
        OptionInstance<Integer> vanilla = mc.f_91066_.m_231984_();
        rd("rd 12");
        OptionInstance<Integer> option = mc.f_91066_.m_231984_();
        assertNotSame(vanilla, option);
        assertEquals(12, option.m_231551_());
        // The option that Options builds has the range 2..32, so the swapped option lowers the
        // minimum to 1.
        assertEquals(new OptionInstance.IntRange(1, 32), option.values);
        assertEquals("renderDistance:12\n", Files.readString(OPTIONS_FILE));
        // m_109818_ copies the current option's value, so 12 here shows the reload read the
        // swapped option.
        assertEquals(12, mc.f_91060_.loadedDistance);
        assertEquals(List.of("§aRender distance set to 12"), chat);
    }

    @Test
    void refusedDistancesChangeNothing() {
        OptionInstance<Integer> vanilla = mc.f_91066_.m_231984_();
        // 0 and 33 fall outside 1..32, x is not a whole number, and a bare rd is expected to fail
        // as incomplete.
        for (String input : new String[]{"rd 0", "rd 33", "rd x", "rd"}) {
            assertThrows(CommandSyntaxException.class, () -> rd(input), input);
        }
        assertSame(vanilla, mc.f_91066_.m_231984_());
        assertEquals(0, mc.f_91060_.loadedDistance);
        assertFalse(Files.exists(OPTIONS_FILE));
        assertTrue(chat.isEmpty());
    }

    @Test
    void dedicatedServerHasNoRd() {
        CommandDispatcher<CommandSourceStack> server = new CommandDispatcher<>();
        // dist is static and shared, so it is set back to CLIENT at once for the tests that
        // follow.
        FMLEnvironment.dist = Dist.DEDICATED_SERVER;
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(server));
        FMLEnvironment.dist = Dist.CLIENT;
        assertThrows(CommandSyntaxException.class, () -> server.execute("rd 5", player));
    }

    @Test
    void settingsScreenChangeMarksTheRendererForUpdate() throws Exception {
        rd("rd 12");
        // set runs the option's update callback, as the settings screen slider does, so this
        // checks the swapped option's callback.
        mc.f_91066_.m_231984_().set(20);
        assertTrue(mc.f_91060_.updateNeeded);
    }

    @Test
    void rdPatchesAndReloadsBothRendererMods() throws Exception {
        // Each renderer copies the current value, 12 by default, when it is built, so 9 below can
        // only come from rd.
        new EmbeddiumClientMod();
        new SodiumClientMod();
        rd("rd 9");
        assertEquals(9, EmbeddiumWorldRenderer.instance().renderDistance);
        assertEquals(9, EmbeddiumWorldRenderer.instance().builtAt);
        assertEquals(9, SodiumWorldRenderer.instance().renderDistance);
        assertEquals(9, SodiumWorldRenderer.instance().builtAt);
        assertEquals(2, SodiumWorldRenderer.instance().chunkThreads);
    }
}
