/*
 * Returns a new, separately configurable EngineClient on every call.
 */
package org.meltaro.engineclient;

public class EngineClientFactory {
    public static IEngineClient newEngineClient() {
        return new EngineClient();
    }
}
