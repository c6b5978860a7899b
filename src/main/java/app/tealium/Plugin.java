package app.tealium;

/**
 * The base interface for all plugin implementations
 */
public interface Plugin {

    /**
     * The plugin name
     *
     * @return a plugin name as string type.
     */
    String getName();

    /**
     * Indicates if the plugin is available.
     *
     * @return TRUE if the plugin is available and FALSE otherwise.
     */
    boolean isAvailable();

    /**
     * The plugin enablement state
     *
     * @param enabled - a Boolean which is TRUE if the plugin shall be enabled or FALSE otherwise.
     */
    void setEnabled(boolean enabled);
}
