/*
 * Forwards activity lifecycle callbacks to two sinks. Create, start and resume go to the reporter
 * as lifecycle events. Start, pause and stop go to the activity tracker, keyed by the activity's
 * identity hash code. On start, the event is reported before the tracker is told.
 */
package app.lifecycle3

import android.app.Activity
import android.os.Bundle
import app.lifecycle.LifecycleEvent
import app.tracking.ActivityTracker
import app.tracking.EventReporter

class ActivityCallbacks(
    private val reporter: EventReporter,
    private val activityTracker: ActivityTracker
) : BaseActivityCallbacks() {

    override fun onActivityCreated(activity: Activity, inBundle: Bundle?) {
        reporter.report(LifecycleEvent.ACTIVITY_CREATE)
    }

    override fun onActivityStarted(activity: Activity) {
        reporter.report(LifecycleEvent.ACTIVITY_START)
        activityTracker.onStarted(System.identityHashCode(activity))
    }

    override fun onActivityResumed(activity: Activity) {
        reporter.report(LifecycleEvent.ACTIVITY_RESUMED)
    }

    override fun onActivityPaused(activity: Activity) {
        activityTracker.onPaused(System.identityHashCode(activity))
    }

    override fun onActivityStopped(activity: Activity) {
        // isChangingConfigurations is true when this stop is part of a configuration change such
        // as rotation.
        activityTracker.onStopped(System.identityHashCode(activity), activity.isChangingConfigurations)
    }
}
