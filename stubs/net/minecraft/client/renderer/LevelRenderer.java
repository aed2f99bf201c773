// Stand-in for the game's world renderer, not its code: renders nothing, keeps the distance it
// last reloaded at and whether a full update was asked for.
package net.minecraft.client.renderer;

import net.minecraft.client.Minecraft;

public class LevelRenderer {

    public int loadedDistance;
    public boolean updateNeeded;

    public void m_109818_() {
        loadedDistance = Minecraft.m_91087_().f_91066_.m_231984_().m_231551_();
    }

    public void m_109826_() {
        updateNeeded = true;
    }
}
