package com.lanvotro.instrument.internal;

/**
 * The SDK's lifecycle events. Listeners and events go to the running session's dispatcher;
 * without a session, events are dropped and listeners are not kept.
 */
public final class EventHub {
    public enum Event {
        SDK_START, SDK_STOP, SDK_STOP_INTERNAL, SDK_PAUSE, SDK_RESUME, APP_SUSPEND, APP_RESUME,
        ON_VIEW_STATES_CREATED, PAGE_INSTRUMENTATION_SUCCESSFUL_END
    }

    private final ComponentAccess components;
    private final Enablable session;

    public EventHub(ComponentAccess components, Enablable session) {
        this.components = components;
        this.session = session;
    }

    public void addListener(Listener<Event> listener) {
        if (session.isEnabled()) {
            components.getTimerState().addListener(listener);
        }
    }

    public void dispatch(Event event) {
        if (session.isEnabled()) {
            components.getTimerState().dispatch(event);
        }
    }

    /** Dispatches an event of the app's lifecycle and notes it in the debug log. */
    public void record(Event event) {
        DebugLog.logInfo("lifecycle " + event);
        dispatch(event);
    }
}
