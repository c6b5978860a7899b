/*
 * Kind 0 wraps a TrackingDetailsViewModel into a LoadingFlagsResetCallback for a DisposableEffect
 * scope. Any other kind requires a UserDataViewModel target and maps a
 * PaymentConfirmationInitialValue's result code to a string resource id.
 */
package app.tracking.details

import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.ViewModel
import app.tracking.dco.TrackingDetailsViewModel
import app.userdata.UserDataViewModel
import paymentconfirmation.PaymentConfirmationInitialValue

class ResourceMappingLambda(val target: ViewModel, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val viewModel = target as TrackingDetailsViewModel
                p1 as DisposableEffectScope
                return LoadingFlagsResetCallback(viewModel)
            }
            else -> {
                val model = target as UserDataViewModel
                val initialValue = p1 as PaymentConfirmationInitialValue
                // Maps the result code to a string resource id
                val resId: Int
                // Codes pair up as 1 and 6, 2 and 7, and 3 and 8, with 4 alone. Any other code,
                // such as 0 or 5, gets the last id.
                resId = when (initialValue.result.code) {
                    1, 6 -> 2131824850
                    2, 7 -> 2131822424
                    3, 8 -> 2131822350
                    4 -> 2131822430
                    else -> 2131822781
                }
                return resId
            }
        }
    }
}
