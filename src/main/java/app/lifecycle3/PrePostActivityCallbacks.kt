/*
 * Reports the same lifecycle events through the pre and post hooks. Create and start are reported
 * before the activity's own onCreate and onStart run, and resume after its onResume completes.
 * Start, pause and stop tracking, keyed by identity hash code, stays on the regular callbacks.
 */
package app.lifecycle3

import android.app.Activity
import android.os.Bundle
import app.lifecycle.LifecycleEvent
import app.tracking.ActivityTracker
import app.tracking.EventReporter

class PrePostActivityCallbacks(
    private val reporter: EventReporter,
    private val activityTracker: ActivityTracker
) : BaseActivityCallbacks() {

    override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
        reporter.report(LifecycleEvent.ACTIVITY_CREATE)
    }

    override fun onActivityPreStarted(activity: Activity) {
        reporter.report(LifecycleEvent.ACTIVITY_START)
    }

    override fun onActivityPostResumed(activity: Activity) {
        reporter.report(LifecycleEvent.ACTIVITY_RESUMED)
    }

    override fun onActivityStarted(activity: Activity) {
        activityTracker.onStarted(System.identityHashCode(activity))
    }

    override fun onActivityPaused(activity: Activity) {
        activityTracker.onPaused(System.identityHashCode(activity))
    }

    override fun onActivityStopped(activity: Activity) {
        activityTracker.onStopped(System.identityHashCode(activity), activity.isChangingConfigurations)
    }
}
