package app.ui.callbacks

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.checkout3.PaymentStoreResponseState
import app.checkout3.ResourceState

/**
 * The payment store's (card or Google Pay authorisation) answer as the payment screen shows it:
 * the callbacks of this package put each answer's state, message and error texts into it.
 */
class PaymentViewModel : ViewModel() {
    @JvmField
    val mutablePaymentStoreState: MutableState<ResourceState<PaymentStoreResponseState>> =
        mutableStateOf(ResourceState(PaymentStoreResponseState()))

    @JvmField
    val paymentStoreState: State<ResourceState<PaymentStoreResponseState>> = mutablePaymentStoreState
}
