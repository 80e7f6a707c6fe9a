/*
 * Fabric client entrypoint whose only start-up step is calling RenderEvents.init.
 */
package com.syrerel.fabsservertweaks.fabric;

import com.syrerel.fabsservertweaks.fabric.event.RenderEvents;

import net.fabricmc.api.ClientModInitializer;

public class FabsServerTweaksFabricClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        RenderEvents.init();
    }
}
