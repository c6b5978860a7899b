/*
 * Dispatches on kind among four callbacks, casting target and p1 to the types each branch needs.
 * Kind 0 is a predicate on an AlertDestination and returns a Boolean, kinds 1 and 2 write into a
 * MutableState or an InspectorInfo, and any other kind passes a Payment to the checkout view
 * model.
 */
package app.preferences.ui

import androidx.compose.ui.platform.InspectorInfo
import app.claims2.PaymentCheckoutViewModel
import app.emailalerts.update.EmailAlertViewModel
import androidx.compose.runtime.MutableState
import com.galberio.mobile.android.payment.checkout.model.Payment
import com.galberio.mobile.android.preferences.userpreference.model.AlertDestination

class PaymentAlertLambda(
    val target: Any,
    val kind: Int
) : Function1<Any?, Any?> {
    /**
     * Type erasure means the MutableState<String> cast checks only MutableState, so a state with
     * another type argument is not caught here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val viewModel = target as EmailAlertViewModel
                val destination = p1 as AlertDestination
                // Matches a "05" destination whose first recipient is the selected one
                return destination.sendBy == "05" &&
                    destination.sendTo?.firstOrNull() == viewModel.emailAddress.value
            }

            1 -> {
                (target as MutableState<String>).value = p1 as String
                return Unit
            }

            2 -> {
                val offset = target as Function1<*, *>
                val inspectorInfo = p1 as InspectorInfo
                inspectorInfo.name = "offset"
                // The offset function is stored as the inspector property under the same name as
                // the inspector entry.
                inspectorInfo.properties["offset"] = offset
                return Unit
            }

            else -> {
                (target as PaymentCheckoutViewModel).selectPayment(p1 as Payment)
                return Unit
            }
        }
    }
}
