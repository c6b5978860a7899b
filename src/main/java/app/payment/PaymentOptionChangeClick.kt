/*
 * Click handler that records a PAYMENT_OPTION_CHANGE analytics event when the user changes their
 * payment option. It reads the current selected payment from the checkout state. If a usable
 * method is selected, the event includes the serialized method and the given iob and
 * registrationNumber; if not, it sends empty and null values.
 */
package app.payment

import android.content.Context
import app.checkout3.CheckoutState
import app.collections.MapUtils
import app.json.AddressSerializer
import app.support.Logger2
import app.util.StringChecks

class PaymentOptionChangeClick(
    private val context: Context,
    private val viewModel: CheckoutState,
    private val iob: String?,
    private val registrationNumber: String?
) : () -> Unit {
    override fun invoke() {
        val paymentOptionChangeTrigger = WelviNixViewModel.instance
        Logger2.e("RNBridge", "onChangeClick handlePaymentOptionChangeClick triggered")
        val checkoutState: CheckoutState = this.viewModel
        // && binds tighter than ||, so the non-empty paymentText check applies only to
        // accountName. A card number, an email or an HPP type alone is enough to take the first
        // branch.
        if (checkoutState.paymentText.value.length > 0 && StringChecks.hasValue(
                checkoutState.selectedPayment.value.accountName
            ) || StringChecks.hasValue(
                checkoutState.selectedPayment.value.displayableCardNumber
            ) || StringChecks.hasValue(
                checkoutState.selectedPayment.value.email
            ) || checkoutState.selectedPayment.value.type == "HPP") {
            AnalyticsTracker.track(
                context,
                "MANAGE_PAYMENT_OPTIONS",
                MapUtils.mapOf(
                    Pair("actionType", "PAYMENT_OPTION_CHANGE"),
                    Pair(
                        "selectedPaymentMethod",
                        AddressSerializer().toJson(checkoutState.selectedPayment.value)
                    ),
                    Pair("iob", iob),
                    Pair("registrationNumber", registrationNumber)
                )
            )
            // Returning here keeps the fallback event below from also being sent, so each click
            // yields exactly one event.
            return
        }
        // When no usable method is selected, the event sends an empty method string and null
        // identifiers, even if iob and registrationNumber were supplied.
        AnalyticsTracker.track(
            context,
            "MANAGE_PAYMENT_OPTIONS",
            MapUtils.mapOf(
                Pair("actionType", "PAYMENT_OPTION_CHANGE"),
                Pair("selectedPaymentMethod", ""),
                Pair("iob", null),
                Pair("registrationNumber", null)
            )
        )
    }
}
