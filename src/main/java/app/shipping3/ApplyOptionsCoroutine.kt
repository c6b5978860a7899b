/*
 * Pushes the current applied options from the given state to the event handler through
 * onUpdateAppliedOptions when run; a missing state or a null value leaves everything untouched.
 */
package app.shipping3

import com.galberio.mobile.android.payment.shipping.common.model.AppliedOptions
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import app.payment.shipping.ReviewAndPayEvent

class ApplyOptionsCoroutine(
    val appliedOptionsState: State<AppliedOptions>?,
    val events: ReviewAndPayEvent,
    val navController: NavHostController
) {
    suspend fun run() {
        val appliedOptions = this.appliedOptionsState
        // The state holder itself is nullable, so both the holder and its value must be present
        // before anything is sent.
        if (appliedOptions != null) {
            val appliedOptions1 = appliedOptions.value
            if (appliedOptions1 != null) {
                events.onUpdateAppliedOptions(appliedOptions1)
                val option = this.navController.previousBackStackEntry
                    ?.savedStateHandle
                    ?.get<AppliedOptions>("APPLIED_OPTION")
            }
        }
    }
}
