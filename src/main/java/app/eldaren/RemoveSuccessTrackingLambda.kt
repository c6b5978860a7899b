/*
 * Suspend callback that reports a successful remove to analytics. The redirect flag picks the
 * redirect tag when true and the reschedule tag when false.
 */
package app.eldaren

import app.hold.DalleNorAnalytics
import app.hold.TealiumTag
import kotlinx.coroutines.CoroutineScope
internal class RemoveSuccessTrackingLambda(private val redirect: Boolean, private val tealiumUtil: DalleNorAnalytics) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // If no hook is registered for the chosen tag, nothing is fired.
        if (this.redirect) {
            this.tealiumUtil.tealiumHooks[TealiumTag.SELECT_HOLD_REDIRECT_REMOVE_SUCCESS_TAG]?.invoke()
        } else {
            this.tealiumUtil.tealiumHooks[TealiumTag.SELECT_HOLD_RESCHEDULE_REMOVE_SUCCESS_TAG]?.invoke()
        }
    }
}
