/*
 * Two-argument lambda that dispatches on kind. Kinds 0 and 1, and any kind above 2, render a
 * composable from captured, with the Composer passed as p1. Kind 2 instead updates an error flag
 * passed in p2.
 */
package app.ui.delivery

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.dallenor.reschedule2.ReschedulePaymentViewModel
import androidx.navigation.NavHostController
import app.screens.ChangeDeliveryTopBar
import app.settings.ui.DeadlineList
import F0.U0_2 as ChangedFlags
import androidx.compose.runtime.MutableState
// The first constructor argument is not used.
class ComposableInvoker(ignored: Int, val kind: Int, val captured: Any) : (Any, Any) -> Unit {
    /**
     * Builds a kind 2 invoker that captures the view model, although the kind 2 branch never reads
     * captured.
     */
    constructor(viewModel: ReschedulePaymentViewModel) : this(0, 2, viewModel)

    override fun invoke(p1: Any, p2: Any) {
        when (kind) {
            0 -> LeadingIconButton(captured as Modifier, p1 as Composer, ChangedFlags.a(1))
            1 -> ChangeDeliveryTopBar(captured as NavHostController, p1 as Composer, ChangedFlags.a(1))
            2 -> {
                val selectedDate = p1 as String
                val paymentMethodError = p2 as MutableState<Boolean?>
                // An empty selected date sets the payment-method error to true, and any non-empty
                // string sets it to false.
                paymentMethodError.value = selectedDate.isEmpty()
            }
            else -> DeadlineList(captured as List<*>, p1 as Composer, ChangedFlags.a(1))
        }
    }
}
