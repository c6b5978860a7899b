/*
 * Looks up the hold-reschedule back-click callback in the holder's map and calls it only when one
 * is present.
 */
package app.fenvenor

import app.dallenor.reschedule3.RescheduleUserState
import app.hold.TealiumTag
import kotlinx.coroutines.CoroutineScope

class BackClickLambda(private val holder: RescheduleUserState) {

    suspend operator fun invoke(scope: CoroutineScope) {
        holder.dalleNorTealiumUtil.callbacks[TealiumTag.SELECT_HOLD_RESCHEDULE_BACK_CLICK_TAG]?.let { it() }
    }
}
