// Stand-in for the Embeddium renderer mod's world renderer, not its code: renders nothing, rebuilds
// its terrain at its own render distance.
package org.embeddedt.embeddium.impl.render;

import net.minecraft.client.Minecraft;

public class EmbeddiumWorldRenderer {

    private static EmbeddiumWorldRenderer instance;

    public int renderDistance = Minecraft.m_91087_().f_91066_.m_231984_().m_231551_();
    public int builtAt;

    public EmbeddiumWorldRenderer() {
        instance = this;
    }

    public static EmbeddiumWorldRenderer instance() {
        return instance;
    }

    public void scheduleTerrainUpdate() {
        builtAt = renderDistance;
        System.out.println("Embeddium: terrain rebuilt at " + builtAt);
    }
}
