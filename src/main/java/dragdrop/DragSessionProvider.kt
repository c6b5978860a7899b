package dragdrop

/**
 * Provides access to a [DragSessionCallbacks].
 *
 * Providers are found through [DragSessionLookup].
 */
public abstract class DragSessionProvider {
    /**
     * The callbacks for this [DragSessionProvider].
     */
    public abstract val callbacks: DragSessionCallbacks
}
