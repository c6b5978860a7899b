package paymentactions

import app.claims2.WelviNixPaymentViewModel
import app.shipping.label.buildPayloadJson
import app.support.AppSessionHolder as SessionHolder
import app.util.hasText
import callbacks.DeliverToAnotherAddressLauncher
import callbacks.DeliveryWindowSubmitter
import callbacks.UpgradeServiceSubmitter
import callbacks.UpsLocationSubmitter
import spa.payment.SpaPaymentData
import com.galberio.mobile.android.payment.checkout.model.ChangeDeliveryOptionType
import com.galberio.mobile.android.UpsApp
import app.checkout3.PaymentCheckoutInitialValue as PaymentCheckoutData
import com.galberio.mobile.android.payment.checkout.model.Payment
import com.galberio.mobile.android.payment.checkout.model.PaymentStoreResponse
import paymentstate.PaymentCheckoutUiState

/** The checkout's actions on its view model. */
fun checkoutActions(viewModel: WelviNixPaymentViewModel): PaymentCheckoutActions {
    // The change the checkout pays for, as its screen stored it before coming here: each is
    // submitted by its own request, with the stored payment (none for a change without charge).
    val submitChange: (PaymentCheckoutUiState, PaymentStoreResponse, Payment?) -> Unit = { state, stored, payment ->
        val submit: ((String, PaymentCheckoutData, PaymentStoreResponse, Payment?, Double) -> Unit)? =
            when (state.checkoutData.changeDeliveryOptionType) {
                ChangeDeliveryOptionType.CHANGE_DELIVERY_WINDOW -> DeliveryWindowSubmitter(viewModel)
                ChangeDeliveryOptionType.SUREPOST_UPGRADE -> UpgradeServiceSubmitter(viewModel)
                ChangeDeliveryOptionType.PICKUP_AT_UPS_LOCATION -> { _, data, stored, payment, total ->
                    UpsLocationSubmitter(viewModel)(data, stored, payment, total, SpaPaymentData()) }
                ChangeDeliveryOptionType.NEW_DELIVERY_ADDRESS -> { number, data, stored, payment, total ->
                    DeliverToAnotherAddressLauncher(viewModel)(number, data, stored, payment, total, SpaPaymentData()) }
                else -> null
            }
        submit?.invoke(state.checkoutData.trackingNumber, state.checkoutData, stored, payment, state.totalCharge)
    }
    return PaymentCheckoutActions(
        onPaymentSelected = viewModel::selectPayment,
        onPay = { state ->
            val selected = state.selectedPayment
            if (state.totalCharge <= 0.0) {
                // Nothing to pay: the change goes out without a payment.
                submitChange(state, PaymentStoreResponse(), null)
                true
            } else if (hasText(selected.displayableCardNumber) || hasText(selected.email)) {
                // A saved card or PayPal account (one with a card number or an email) is stored
                // for the charge's grand total under the checkout's CPC id and the user's id, as
                // the change delivery checkout does; the change follows once it is stored.
                viewModel.submitPaymentInit(
                    viewModel.configurationState.value.cpcMobileDefault ?: "YOUR_CPC_CLIENT_ID",
                    viewModel.userDataState.value.upsUserID,
                    buildPayloadJson(SessionHolder.getInstance().sessionValue, UpsApp.emptyString),
                    state.chargeState.data.response?.grandTotalCharge.orEmpty(),
                    state.currency,
                    selected,
                    selected.cardNumber,
                )
                true
            } else {
                false
            }
        },
        onPaymentStored = { state -> submitChange(state, state.storedPayment.data.paymentStoreResponse, state.selectedPayment) },
    )
}
