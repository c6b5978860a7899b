package paymentstate

import app.checkout3.ChargeBreakdownState
import app.checkout3.PaymentCheckoutInitialValue as PaymentCheckoutData
import app.checkout3.PaymentStoreResponseState
import app.checkout3.ResourceState
import app.checkout3.ShippingState
import com.galberio.mobile.android.payment.checkout.model.Payment

/**
 * What the delivery change checkout shows, read from its view model: the charge the service
 * computed, the saved payment methods with the one chosen, the stored payment, the submit's result
 * and the loading flag.
 * The router sets [checkoutData] from the route before the screen is drawn.
 */
class PaymentCheckoutUiState(
    val chargeState: ResourceState<ChargeBreakdownState>,
    val paymentMethods: List<Payment>,
    val selectedPayment: Payment,
    val storedPayment: ResourceState<PaymentStoreResponseState>,
    val submitState: ResourceState<ShippingState>,
    val isLoading: Boolean,
) {
    var checkoutData: PaymentCheckoutData = PaymentCheckoutData()

    /** The amount due: the charge's grand total, 0.0 when it is missing or not a number. */
    val totalCharge: Double get() = chargeState.data.response?.grandTotalCharge?.toDoubleOrNull() ?: 0.0

    /** The currency of the first charge entry, as the checkout's pay action sends it. */
    val currency: String get() = chargeState.data.response?.chargeInfo?.firstOrNull()?.chargeCurrency.orEmpty()
}
