/*
 * Relays resumed, paused and stopped activity events, once registered as Application callbacks, to
 * the tracker held inside the given LifecycleTracker; other lifecycle events are ignored.
 */
package app.tealium

import android.app.Activity
import android.app.Application
import android.os.Bundle

class ActivityLifecycleForwarder(val tracker: LifecycleTracker) : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityStopped(activity: Activity) {
        // Also passes whether the stop comes from a configuration change such as rotation, so the
        // receiver can treat it differently.
        tracker.tracker.onActivityStopped(activity, activity.isChangingConfigurations)
    }

    override fun onActivityDestroyed(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {
        tracker.tracker.onActivityResumed(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        tracker.tracker.onActivityPaused(activity)
    }
}
