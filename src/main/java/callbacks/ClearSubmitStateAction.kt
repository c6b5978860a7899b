package callbacks

import app.checkout3.ResourceState
import app.checkout3.ShippingState
import app.claims2.WelviNixPaymentViewModel

/**
 * A project callback under the name that DeliveryCallbacksFactory uses (the build tools had placed it in
 * androidx.compose.foundation.gestures, which has no class of this name). Kind 1, the one
 * kind it is built with, clears the shipper-initiated delivery change submission: the view model's
 * submit state goes back to the empty [ShippingState] it starts with.
 */
class ClearSubmitStateAction(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> (target as WelviNixPaymentViewModel).submitState.value = ResourceState(ShippingState())
        }
    }
}
