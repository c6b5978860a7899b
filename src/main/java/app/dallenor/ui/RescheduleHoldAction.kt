/*
 * Suspending action that reads its callback from the reschedule user state instead of the redirect
 * state.
 */
package app.dallenor.ui

import app.dallenor.reschedule3.RescheduleUserState
import app.hold.TealiumTag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Launches the reschedule edit-location tag callback in the given scope.
internal class RescheduleHoldAction(
    private val coroutineScope: CoroutineScope,
    private val rescheduleUserState: RescheduleUserState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Launches in the stored coroutineScope, not the invoke parameter, so invoke returns
        // without waiting for the callback.
        coroutineScope.launch {
            rescheduleUserState.dalleNorTealiumUtil.tagCallbacks[
                TealiumTag.SELECT_HOLD_RESCHEDULE_EDIT_LOCATION_TAG
            ]?.invoke()
        }
    }
}
