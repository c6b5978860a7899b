/*
 * Stand-in for the Flutter engine (io.flutter.embedding.engine.FlutterEngine; not served). No
 * Dart code runs here: the engine only keeps the plugins registered with it.
 */
package io.flutter.embedding.engine;

import io.flutter.embedding.engine.plugins.PluginRegistry;

public class FlutterEngine {
    private final PluginRegistry plugins = new PluginRegistry();

    public PluginRegistry getPlugins() {
        return plugins;
    }
}
