// Stand-in for Fabric API's RenderStateDataKey: a key to render state data, equal only to itself.
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.function.Supplier;

public final class RenderStateDataKey<T> {
    private RenderStateDataKey() {
    }

    public static <T> RenderStateDataKey<T> create(Supplier<String> name) {
        return new RenderStateDataKey<>();
    }
}
