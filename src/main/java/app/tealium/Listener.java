package app.tealium;

import analytics2.TrackingEvent2;

import kotlin.Unit;

/**
 * A plugin that receives events.
 */
public interface Listener extends Plugin {
    /**
     * @param event represents the event instance received by the plugin
     * @return {@link Unit}
     */
    Unit onEvent(TrackingEvent2 event);
}
