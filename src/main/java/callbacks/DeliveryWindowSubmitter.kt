/*
 * Turns a delivery-window change into a SubmitDeliveryWindowRequest and submits it from the view
 * model's coroutine scope. It decodes the JSON request data carried in the checkout initial value,
 * then parses its formatted delivery window again as DeliveryTimes. It reads the address token
 * from the stored user data and the country from the app locale. Payment data is attached only for
 * a paid change.
 */
package callbacks

import androidx.lifecycle.viewModelScope
import app.checkout3.PaymentCheckoutInitialValue
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.claims.createclaim.model.LocaleCountryUtil
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.payment.checkout.model.Payment
import com.galberio.mobile.android.payment.checkout.model.PaymentStoreResponse
import com.galberio.mobile.android.tracking.changedelivery.data.model.SubmitDeliveryWindowRequest
import com.galberio.mobile.android.tracking.trackingdetails.model.DeliveryTimes
import kotlinx.coroutines.launch
import app.claims2.WelviNixPaymentViewModel
import app.claims2.DeliveryWindowSubmit
import app.json.JsonDecoder
import app.support.AppConfig

class DeliveryWindowSubmitter(
    val viewModel: WelviNixPaymentViewModel
) : (String, PaymentCheckoutInitialValue, PaymentStoreResponse, Payment?, Double) -> Unit {
    override fun invoke(
        trackingNumber: String,
        initialValue: PaymentCheckoutInitialValue,
        paymentStoreResponse: PaymentStoreResponse,
        accountPayment: Payment?,
        price: Double,
    ) {
        val welviNixRequestData = JsonDecoder.fromJson(
            initialValue.welviNixRequestData
        )
        // The `!!` throws when the window text parses to null, for example the JSON literal null,
        // so nothing is submitted.
        val textFormattedDeliveryWindow = jacksonObjectMapper().readValue(
            welviNixRequestData.textFormattedDeliveryWindow, DeliveryTimes::class.java
        )!!
        // The cast throws if the user data state does not hold a UserDataPreference, and userId
        // holds the address token.
        val userId = (viewModel.userDataState.value as UserDataPreference).addressToken
        val locale = LocaleCountryUtil.countryFromLocale(
            AppConfig.locale, "getCountry(...)"
        )
        val postalCode = welviNixRequestData.postalCode
        // Price 0.0 sends a null payment container; price 4.99 builds one from the payment store
        // response and account payment.
        val paymentDetails = if (price > 0.0) WelviNixPaymentViewModel.buildPaymentRequest(paymentStoreResponse, accountPayment) else null
        val submitRequest = SubmitDeliveryWindowRequest(
            addressToken = userId,
            consigneeAddressCountryCode = locale,
            consigneeAddressZipCode = postalCode,
            deliveryWindow = textFormattedDeliveryWindow,
            paymentContainer = paymentDetails
        )

        // Submission runs in the coroutine, so invoke returns before DeliveryWindowSubmit
        // finishes.
        viewModel.viewModelScope.launch {
            DeliveryWindowSubmit(viewModel, submitRequest, trackingNumber)
        }
    }
}
