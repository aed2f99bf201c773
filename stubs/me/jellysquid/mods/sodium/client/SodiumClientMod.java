// Stand-in for the Rubidium renderer mod's main class, not its code: constructing it makes the renderer.
package me.jellysquid.mods.sodium.client;

import me.jellysquid.mods.sodium.client.render.SodiumWorldRenderer;
import net.minecraftforge.fml.common.Mod;

@Mod("rubidium")
public class SodiumClientMod {

    public SodiumClientMod() {
        new SodiumWorldRenderer();
    }
}
