/*
 * Holds the checkout screen's data and hooks in one mutable object. Every field starts from an
 * empty or default model, so it can be read before any response arrives. Fields created with
 * mutableStateOf or mutableIntStateOf are Compose snapshot state, so writing their value
 * recomposes the code that reads them. Plain vars such as chargeInfo or configuration are not
 * observed by Compose. The lambda fields are hooks for the owner to replace; until then they do
 * nothing or return an empty Payment.
 */
package app.checkout3

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import app.payment.gpay.GooglePayConfigState
import app.uistate.ChargeState
import com.galberio.mobile.android.R
import com.galberio.mobile.android.configuration.ConfigurationResponse
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.payment.card.list.model.SavedCardModel
import com.galberio.mobile.android.payment.checkout.model.GetPaymentMethodResponse
import com.galberio.mobile.android.payment.checkout.model.Payment
import com.galberio.mobile.android.payment.checkout.model.PaymentStoreResponse
import com.galberio.mobile.android.payment.checkout.model.PaymentTypes
import com.galberio.mobile.android.payment.gpay.model.EWalletConfigResponse
import com.galberio.mobile.android.payment.gpay.model.GooglePayConfig
import com.galberio.mobile.android.payment.gpay.model.GooglePayPaymentResponse
import com.galberio.mobile.android.tracking.changedelivery.data.model.GetChargeInfoResponseData
import ims.StartupModelHolder
import java.util.ArrayList

open class CheckoutState {
    var cardFlags = PaymentCheckoutInitialValue()
    var paymentMethod = GetPaymentMethodResponse()
    var chargeInfo = GetChargeInfoResponseData()
    var paymentStoreState = ResourceState(PaymentStoreResponseState(PaymentStoreResponse()))
    /**
     * Typed as read-only State, so a new value comes from assigning a new State object to this
     * var.
     */
    var userDataState: State<UserDataPreference> = mutableStateOf(UserDataPreference())
    var paymentTypes: List<PaymentTypes> = ArrayList()
    /**
     * Holds a string resource id, not text, and starts at the payment screen title.
     */
    var titleResId: MutableState<Int> = mutableIntStateOf(R.string.payment_screen)
    var selectedPayment = mutableStateOf(Payment())
    var defaultPayment = mutableStateOf(Payment())
    var paymentMethodState = ResourceState(ContactFormState(GetPaymentMethodResponse()))
    var loadingState = ResourceState(StartupModelHolder())
    var onCardSelected: (SavedCardModel) -> Unit = {}
    /**
     * Like the other mapTo lambdas, it ignores its response and returns a blank Payment until
     * reassigned.
     */
    var mapToPayment: (GetPaymentMethodResponse) -> Payment = {
        Payment()
    }
    var mapToDefaultPayment: (GetPaymentMethodResponse) -> Payment = {
        Payment()
    }
    var mapToSavedPayment: (GetPaymentMethodResponse) -> Payment = {
        Payment()
    }
    var onPaymentChanged: (Payment) -> Unit = {}

    /**
     * The default ignores both the count and the flag.
     */
    var onQuantityChanged: (Int, Boolean) -> Unit = { _, _ -> }

    var addressState = ResourceState(ContactFormState(GetPaymentMethodResponse()))
    var promoState = ResourceState(ChargeState())
    var couponCode = mutableStateOf("")
    var onCouponApplied: (String, Boolean) -> Unit = { _, _ -> }
    var mapToPaymentOption: (GetPaymentMethodResponse) -> Payment = {
        Payment()
    }

    /**
     * The only val ResourceState here, so this holder cannot be swapped for another.
     */
    val configState = ResourceState(PaymentState(UserDataPreference()))
    var configuration = ConfigurationResponse()

    var onPaymentSubmitted: (String, Boolean) -> Unit = { _, _ -> }
    var onTermsToggled: (Boolean) -> Unit = {}
    var googlePayResponse = mutableStateOf(GooglePayPaymentResponse())
    var onGooglePayResult: (GooglePayPaymentResponse) -> Unit = {}

    // Google Pay additional state
    var googlePayConfig = mutableStateOf(GooglePayConfig())
    var eWalletConfig = mutableStateOf(EWalletConfigResponse())
    /**
     * Kept as text and starts at 0.00.
     */
    var totalAmount: State<String> = mutableStateOf("0.00")
    var googlePayState = ResourceState(GooglePayConfigState(GooglePayConfig()))

    /** The order a Google Pay payment is for (app.payment.ui.PaymentSection): charge type 1 takes its total from chargeInfo. */
    var orderState = OrderState()
}

/**
 * Immutable, so a change means assigning a new OrderState to orderState; the defaults are charge
 * type 0, amount 0.00 and no currency.
 */
class OrderState(val chargeType: Int = 0, val totalAmount: String = "0.00", val currencyCode: String = "")
