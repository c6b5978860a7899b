/*
 * Stand-in for the Flutter plugin type (io.flutter.embedding.engine.plugins.FlutterPlugin; not
 * served): a plugin that a Flutter engine hosts.
 */
package io.flutter.embedding.engine.plugins;

public interface FlutterPlugin {
}
