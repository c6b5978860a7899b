package app.tealium;

/**
 * Builds plugin instances.
 */
public interface PluginFactory {

    /**
     * Creates a plugin implementation.
     *
     * @return a new plugin implementation
     */
    Plugin create();
}
