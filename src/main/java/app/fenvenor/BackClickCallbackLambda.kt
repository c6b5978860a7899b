/*
 * Runs the callback registered under the hold-reschedule back-click tag. If no callback is
 * registered for that tag, invoking does nothing.
 */
package app.fenvenor

import app.dallenor.reschedule3.RescheduleUserState
import app.hold.TealiumTag
import kotlinx.coroutines.CoroutineScope

class BackClickCallbackLambda(private val rescheduleUserState: RescheduleUserState) {

    suspend operator fun invoke(scope: CoroutineScope) {
        rescheduleUserState.dalleNorTealiumUtil.callbacks[TealiumTag.SELECT_HOLD_RESCHEDULE_BACK_CLICK_TAG]?.let { it() }
    }
}
