/*
 * Supplies empty lifecycle callbacks so subclasses override only what they use. onActivityPaused
 * is left abstract, so each subclass must implement it. Save-state and destroy are final and stay
 * no-ops.
 */
package app.lifecycle3

import android.app.Activity
import android.app.Application
import android.os.Bundle

abstract class BaseActivityCallbacks : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, inState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    final override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    final override fun onActivityDestroyed(activity: Activity) {}
}
