// Stand-in for the Embeddium renderer mod's main class, not its code: constructing it makes the renderer.
package org.embeddedt.embeddium.client;

import net.minecraftforge.fml.common.Mod;
import org.embeddedt.embeddium.impl.render.EmbeddiumWorldRenderer;

@Mod("embeddium")
public class EmbeddiumClientMod {

    public EmbeddiumClientMod() {
        new EmbeddiumWorldRenderer();
    }
}
