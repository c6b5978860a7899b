package app.tealium;

import analytics2.TealiumTracker;

/**
 * Builds a TealiumTracker from the tracker context and an event dispatcher.
 */
public interface Provider {

    /**
     * Creates a {@link TealiumTracker} instance.
     *
     * @return a {@link TealiumTracker} instance
     */
    TealiumTracker provide(
            TealiumContext locationHeader,
            com.facebook.react.uimanager.events.o_2 eventDispatcher
    );
}
