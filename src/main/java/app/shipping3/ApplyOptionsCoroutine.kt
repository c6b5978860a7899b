package app.shipping3

import com.galberio.mobile.android.payment.shipping.common.model.AppliedOptions
import androidx.compose.runtime.State as ReadOnlyState
import androidx.navigation.NavHostController as NavController2
import app.payment.shipping.ReviewAndPayEvent

/**
 * Passes the applied options held in state to the events; a null state or null value does nothing.
 */
class ApplyOptionsCoroutine(
    val appliedOptionsState: ReadOnlyState<AppliedOptions>?,
    val events: ReviewAndPayEvent,
    val navController: NavController2
) {
    suspend fun run() {
        val appliedOptions = this.appliedOptionsState
        if (appliedOptions != null) {
            val appliedOptions1 = appliedOptions.value
            if (appliedOptions1 != null) {
                events.onUpdateAppliedOptions(appliedOptions1)
                // The applied option is read from the previous entry's saved state, but the result
                // is not used afterward.
                val option = this.navController.previousBackStackEntry
                    ?.savedStateHandle
                    ?.get<AppliedOptions>("APPLIED_OPTION")
            }
        }
    }
}
