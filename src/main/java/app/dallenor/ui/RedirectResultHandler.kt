package app.dallenor.ui

import androidx.compose.runtime.MutableState
import app.core.RedirectCheckoutEvent
import app.core.RedirectCheckoutState
import app.dallenor.reschedule3.RescheduleUserEvent
import app.dallenor.reschedule3.RescheduleUserState
import app.hold.TealiumTag
import app.support.AppConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Removes the delivery hold through the redirect or reschedule event, runs the matching
 * remove tag callback and clears [loadingState].
 */
internal class RedirectResultHandler(
    private val result: Any,
    private val redirectState: RedirectCheckoutState,
    private val rescheduleUserState: RescheduleUserState,
    private val coroutineScope: CoroutineScope,
    private val loadingState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Any result that is neither event type skips removal and tagging, but loading is still
        // cleared.
        when (result) {
            is RedirectCheckoutEvent -> {
                // The remove tag is launched asynchronously, so it may fire after
                // removeDalleNor has been called.
                coroutineScope.launch {
                    redirectState.dalleNorTealiumUtil
                        .tagCallbacks[TealiumTag.SELECT_HOLD_REDIRECT_REMOVE_TAG]?.invoke()
                }
                // A missing vacation number is passed as an empty string rather than skipping the
                // removal.
                result.removeDalleNor(
                    redirectState.dalleNorData.vacationNumber ?: "",
                    AppConfig.locale)
            }
            is RescheduleUserEvent -> {
                coroutineScope.launch {
                    rescheduleUserState.dalleNorTealiumUtil
                        .tagCallbacks[TealiumTag.SELECT_HOLD_RESCHEDULE_REMOVE_TAG]?.invoke()
                }
                // This uses the reschedule state's hold data, not the redirect state's.
                result.removeDalleNor(
                    rescheduleUserState.dalleNorData.vacationNumber ?: "",
                    AppConfig.locale)
            }
        }
        // This runs synchronously on every path, before any launched tag callback has completed.
        loadingState.value = false
    }
}
