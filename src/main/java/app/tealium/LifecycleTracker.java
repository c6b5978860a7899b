package app.tealium;

import kotlinx.coroutines.CoroutineScope;
import tracking.Tracker;

public final class LifecycleTracker {

    public final Tracker tracker;

    public LifecycleTracker(TrackerConfig config, Tracker tracker, CoroutineScope scope) {
        this.tracker = tracker;
        // Activity lifecycle callbacks are forwarded to this instance from construction onward.
        config.app.registerActivityLifecycleCallbacks(new ActivityLifecycleForwarder(this));
    }
}
