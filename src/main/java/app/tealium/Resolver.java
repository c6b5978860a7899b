package app.tealium;

/**
 * Maps a {@link TealiumContext} to a {@link ValueProvider} instance.
 */
public interface Resolver {

    /**
     * Maps {@code location} to a {@link ValueProvider} instance.
     *
     * @return a {@link ValueProvider} instance mapped to {@code location}
     */
    ValueProvider resolve(TealiumContext location);
}
