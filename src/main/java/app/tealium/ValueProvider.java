package app.tealium;

/**
 * A plugin that provides a value.
 */
public interface ValueProvider extends Plugin {

    /**
     * @return returns the current value
     */
    Object getValue();
}
