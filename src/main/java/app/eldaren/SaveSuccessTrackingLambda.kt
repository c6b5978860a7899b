/*
 * Suspend callback that reports a successful save to analytics, with the redirect flag choosing
 * between the redirect and reschedule-payment tags.
 */
package app.eldaren

import app.hold.DalleNorAnalytics
import app.hold.TealiumTag
import kotlinx.coroutines.CoroutineScope
internal class SaveSuccessTrackingLambda(private val redirect: Boolean, private val tealiumUtil: DalleNorAnalytics) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // HoldSaveResultContent passes true, and HoldRescheduleResultContent passes false.
        if (this.redirect) {
            this.tealiumUtil.tealiumHooks[TealiumTag.SELECT_HOLD_REDIRECT_SAVE_SUCCESS_TAG]?.invoke()
        } else {
            this.tealiumUtil.tealiumHooks[TealiumTag.SELECT_HOLD_RESCHEDULE_PAYMENT_SAVE_SUCCESS_TAG]?.invoke()
        }
    }
}
