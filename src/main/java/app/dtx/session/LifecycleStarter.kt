/*
 * Starts lifecycle tracking once. The first onAppStart marks the lifecycle started, dispatches
 * APPLICATION_CREATE and registers activity callbacks; later calls only log.
 */
package app.dtx.session

import app.lifecycle.LifecycleEvent
import app.lifecycle.LifecycleState
import app.logging.DtLog

class LifecycleStarter(
    private val lifecycle: LifecycleState
) {
    fun onAppStart() {
        DtLog.log("dtxLifecycle", "onAppStart")
        if (!lifecycle.isStarted) {
            lifecycle.isStarted = true
            lifecycle.eventBus.dispatch(LifecycleEvent.APPLICATION_CREATE)
            lifecycle.application.registerActivityLifecycleCallbacks(lifecycle.mActivityCallbacks)
        }
    }
}
