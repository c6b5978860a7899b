package app.tealium;

/**
 * Maps a {@link LocationHeader} to a {@link ValueProvider} instance.
 */
public interface Resolver {

    /**
     * Maps {@code location} to a {@link ValueProvider} instance.
     *
     * @return a {@link ValueProvider} instance mapped to {@code location}
     */
    ValueProvider resolve(LocationHeader location);
}
