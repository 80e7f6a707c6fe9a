/*
 * NeoForge mod class whose constructor registers a new ClientEvents object on NeoForge's game
 * event bus.
 */
package com.syrerel.fabsservertweaks.neoforge;

import com.syrerel.fabsservertweaks.neoforge.event.ClientEvents;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;

/**
 * Dist.CLIENT makes NeoForge construct this class only on the client.
 */
@Mod(value = "fabsservertweaks", dist = Dist.CLIENT)
public class FabsServerTweaksNeoForge {
    public FabsServerTweaksNeoForge() {
        NeoForge.EVENT_BUS.register(new ClientEvents());
    }
}
