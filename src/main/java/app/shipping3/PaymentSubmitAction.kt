/*
 * Handles the submit action of the review and pay screen by choosing one outcome from the shipping
 * state. With no positive price it creates the shipment at once. With Google Pay selected it
 * builds a Payment from the Google Pay data, stores it and starts Google Pay checkout. Otherwise,
 * after form validation, it checks out a one-time card, creates the shipment on an account number,
 * asks for a payment, or shows an error snackbar. All effects go through the state and
 * ReviewAndPayEvent.
 */
package app.shipping3

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import app.support.AppConfig
import app.support.containsAnyKnownValue as areNotEmpty
import app.support.LocaleConfig
import app.support.AppSessionHolder as SessionHolder
import com.galberio.mobile.android.R
import com.galberio.mobile.android.UpsApp
import com.galberio.mobile.android.payment.checkout.model.Options
import com.galberio.mobile.android.payment.checkout.model.Payment
import app.googlepay2.GooglePayRequests
import app.shipping.label.LabelPayload
import app.payment.shipping.ReviewAndPayEvent
import app.payment.shipping.ReviewAndPayInitialUserState
import shipmodel.UserSession
import app.util.StringChecks

class PaymentSubmitAction(
    val state: ReviewAndPayInitialUserState,
    val events: ReviewAndPayEvent,
    val showSnackbar: (String, SnackbarDuration, String) -> Unit,
    val context: Context
) : Function0<Unit> {
    override fun invoke() {
        val invokeShipmentCreationAPI = events.invokeShipmentCreationAPI
        val shipPackageDetails = state.shipPackageDetails
        val resourceState = state.resourceState
        // A missing service card or price counts as 0.0f, so either case takes the last branch and
        // creates the shipment with no payment step.
        val totalPrice = shipPackageDetails.value.selectedServiceCardItem?.serviceTotalPrice ?: 0.0f

        if (totalPrice > 0.0f) {
            // The payment type is compared by string resource id, not by text, so Google Pay is
            // chosen only when paymentTypeRes holds that exact id.
            if (state.paymentTypeRes.value == R.string.string_value_google_pay) {
                val selectedService = shipPackageDetails.value.selectedServiceCardItem
                // Expects resourceState.data to be a UserSession; if userData or the selected
                // service is null, the Google Pay branch does nothing and shows no message.
                val userData = (resourceState.data as UserSession).userData
                if (userData != null && selectedService != null) {
                    val billingAddress = state.paymentMethodState.value.paymentMethodData?.info?.billingAddress
                    val token = state.paymentMethodState.value.paymentMethodData?.tokenizationData?.token
                    val nameParts = GooglePayRequests.parseName(billingAddress?.name)
                    val cpcMobileDefault = state.configuration.cpcMobileDefault ?: "YOUR_CPC_APP_KEY"
                    val address = com.galberio.mobile.android.payment.checkout.model.BillingAddress(
                        firstName = nameParts.firstName,
                        lastName = nameParts.lastName,
                        address1 = billingAddress?.address1,
                        address2 = billingAddress?.address2,
                        address3 = billingAddress?.address3,
                        city = billingAddress?.locality,
                        stateProvince = billingAddress?.administrativeArea,
                        countryCode = billingAddress?.countryCode,
                        postalCode = billingAddress?.postalCode
                    )
                    val currencyCode = selectedService.currencyCode
                    val country = AppConfig.localeFor(AppConfig.localeCode).country
                    val localeCode = AppConfig.localeCode
                    val googlePayOptions = Options(
                        currencyCode = currencyCode,
                        isGuestUser = false,
                        appKey = cpcMobileDefault,
                        locale = localeCode,
                        country = country
                    )
                    // Starts from a default Payment and overrides only these fields; the fixed
                    // type, source and card type codes are sent as given.
                    val googlePay = Payment().copy(
                        billingAddress = address,
                        options = googlePayOptions,
                        paymentType = "APM",
                        paymentSource = "30",
                        cardType = "97",
                        googlePayToken = token
                    )
                    // Stored first so the state holds the same Payment object that is handed to
                    // Google Pay checkout below.
                    state.onPaymentChanged(googlePay)
                    // The Float price becomes a Double through its string form: 12.3f becomes
                    // "12.3" and then 12.3, rather than the 12.300000190734863 that direct
                    // widening gives.
                    events.onGooglePayCheckOut(
                        cpcMobileDefault,
                        userData.getUpsUserID(),
                        LabelPayload.buildPayloadJson(
                            SessionHolder.getInstance().sessionValue, UpsApp.appContext
                        ),
                        selectedService.serviceTotalPrice?.let { java.lang.Double.parseDouble(it.toString()) } ?: 0.0,
                        selectedService.currencyCode,
                        googlePay
                    )
                }
            } else {
                val array = context.resources.getStringArray(R.array.pref_entries_pkgtype_values)
                // Validation uses the package type values array; when it fails, nothing further
                // happens here.
                if (events.validateOnConfirm(array)) {
                    val payment = state.selectedPayment.value
                    // An email or a displayable card number marks a card that is filled in;
                    // otherwise the account number is the fallback.
                    if (areNotEmpty(
                            state.selectedPayment.value.email,
                            state.selectedPayment.value.displayableCardNumber
                        )
                    ) {
                        // One-time cards go to checkout with the shipping app key; other filled-in
                        // payments are settled through their account number instead.
                        if (state.selectedPayment.value.isOneTimeCard) {
                            val selectedPaymentState = state.selectedPayment
                            val selectedService = shipPackageDetails.value.selectedServiceCardItem
                            val userData = (resourceState.data as UserSession).userData
                            val cpcShippingAndroid =
                                state.configuration.shipping?.cpcShippingConfig?.cpcShippingAndroid ?: "YOUR_CPC_APP_KEY"
                            if (userData != null && selectedService != null) {
                                // The price is non-null here because the outer check required it
                                // above zero, so toString gives digits such as "12.3", not "null".
                                events.onCheckOut(
                                    cpcShippingAndroid,
                                    userData.getUpsUserID(),
                                    LabelPayload.buildPayloadJson(
                                        SessionHolder.getInstance().sessionValue, UpsApp.appContext
                                    ),
                                    selectedService.serviceTotalPrice.toString(),
                                    selectedService.currencyCode,
                                    selectedPaymentState.value
                                )
                            }
                        } else {
                            val upsAccountNumber = state.selectedPayment.value.upsAccountNumber
                            // A null or empty account number leaves no usable payment, so
                            // onSelectPayment is called instead of creating the shipment.
                            if (!upsAccountNumber.isNullOrEmpty()) {
                                invokeShipmentCreationAPI()
                            } else {
                                events.onSelectPayment()
                            }
                        }
                    } else if (StringChecks.isValid(payment.accountNumber)) {
                        invokeShipmentCreationAPI()
                    } else {
                        // With neither filled card fields nor a valid account number, the
                        // invalid-entry message is shown as a short snackbar with an empty action
                        // label.
                        val message = context.getString(R.string.string_value_invalid_error)
                        showSnackbar(message, SnackbarDuration.Short, "")
                    }
                }
            }
        } else {
            invokeShipmentCreationAPI()
        }
    }
}
