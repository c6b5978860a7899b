package paymentactions

import com.galberio.mobile.android.payment.checkout.model.Payment
import paymentstate.PaymentCheckoutUiState

/**
 * What the delivery change checkout can do: choose one of the saved payment methods, pay the
 * charge with the chosen one, and, once the payment is stored, submit the change with it.
 */
class PaymentCheckoutActions(
    val onPaymentSelected: (Payment) -> Unit,
    /** Pays the charge (none due: submits the change); false when no usable payment method is chosen, and nothing is sent then. */
    val onPay: (PaymentCheckoutUiState) -> Boolean,
    val onPaymentStored: (PaymentCheckoutUiState) -> Unit,
)
