// Stand-in for a Fabric Loader class.
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
