// Stand-in for the Rubidium renderer mod's world renderer, not its code: renders nothing, rebuilds
// its terrain at its own render distance.
package me.jellysquid.mods.sodium.client.render;

import net.minecraft.client.Minecraft;

public class SodiumWorldRenderer {

    private static SodiumWorldRenderer instance;

    public int renderDistance = Minecraft.m_91087_().f_91066_.m_231984_().m_231551_();
    public int builtAt;
    public int chunkThreads = 2;

    public SodiumWorldRenderer() {
        instance = this;
    }

    public static SodiumWorldRenderer instance() {
        return instance;
    }

    public void scheduleTerrainUpdate() {
        builtAt = renderDistance;
        System.out.println("Rubidium: terrain rebuilt at " + builtAt + " on " + chunkThreads + " chunk threads");
    }
}
