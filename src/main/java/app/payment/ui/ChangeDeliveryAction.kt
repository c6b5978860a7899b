/*
 * Handles the confirm action for a delivery change by routing on the delivery type and payment
 * eligibility. Shipper-initiated changes go straight to submitShipperInitiatedDCO. Otherwise, when
 * native payment is allowed, the first charge's total picks between Google Pay, a selected payment
 * with an email or card number, an account number, or a submit with no payment. When it is not
 * allowed, the loading flag is set and an SPA init request goes to the form state. All work is
 * handed to DeliveryCallbacks or PellaRelState callbacks, and nothing is returned.
 */
package app.payment.ui

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import app.checkout3.DeliveryCallbacks
import app.checkout3.WelviNixCheckoutUserState
import app.checkout3.PaymentState
import app.googlepay2.GooglePayRequests
import app.util.StringChecks
import app.shipping.label.LabelPayloadKt
import pellarel.PellaRelState
import app.support.AppConfig
import app.support.LocaleConfig
import app.support.AppSessionHolder as SessionHolder
import app.support.ThrowableUtils
import strings.StringUtils
import com.galberio.mobile.android.R
import com.galberio.mobile.android.UpsApp
import com.galberio.mobile.android.payment.checkout.model.Options
import com.galberio.mobile.android.payment.checkout.model.Payment
import com.galberio.mobile.android.payment.checkout.model.toSavedCard
import com.galberio.mobile.android.spa.model.SpaInitRequest
import com.galberio.mobile.android.tracking.changedelivery.model.ChangeDeliveryType
import kotlin.jvm.functions.Function3
import androidx.compose.runtime.MutableState
class ChangeDeliveryAction(private val deliveryState: WelviNixCheckoutUserState, private val callbacks: DeliveryCallbacks, private val formState: PellaRelState, private val showMessage: Function3<String, SnackbarDuration, String, Unit>, private val context: Context, private val loading: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        val active = deliveryState.initialValue
        when (active.changeDeliveryType) {
            ChangeDeliveryType.SHIPPER -> callbacks.submitShipperInitiatedDCO(active)
            else -> if (deliveryState.isEligibleForNativeDCOPayment) {
                val type = deliveryState.chargeInfoResponse
                // totalCharge is taken from the first chargeInfo entry only, and the check is true
                // only when the list exists and has entries. A null or empty list, a null first
                // entry or a missing totalCharge gives 0.0; entries of "12.50" and "3.00" yield
                // 12.5.
                val totalCharge = if (type?.chargeInfo?.isEmpty() == false) {
                    deliveryState.chargeInfoResponse?.chargeInfo?.let { it.firstOrNull() }?.totalCharge?.toDouble() ?: 0.0
                } else {
                    0.0
                }
                // The confirm click is tracked before any payment branch runs, so it is recorded
                // even when a later check returns early or shows an error.
                TrackConfirmButtonClick(formState.isSelected.value, deliveryState)
                // A total of 0.0 or less skips payment selection and submits with a null payment.
                if (totalCharge > 0.0) {
                    // Google Pay is picked by comparing the selected title resource with
                    // R.string.googlePayLabel, not by a payment type field.
                    if (deliveryState.titleResId.value == R.string.googlePayLabel) {
                        val billingAddress = deliveryState.paymentState.value.paymentMethodData?.info?.billingAddress
                        val token = deliveryState.paymentState.value.paymentMethodData?.tokenizationData?.token
                        val charge = deliveryState.chargeInfoResponse
                        // Requires resourceState to hold a PaymentState at this point, or the cast
                        // throws.
                        val prefs = (deliveryState.resourceState.value as PaymentState).userDataPreference
                        val cpcDcoAndroid = deliveryState.configurationResponse?.welviNix?.cpcDeliveryConfig?.cpcDcoAndroid
                        val cpcMobileDefault = deliveryState.configurationResponse?.cpcMobileDefault
                        val name = GooglePayRequests.parseName(billingAddress?.name)
                        // Billing fields are copied from the Google Pay billing address, and the
                        // name is split by GooglePayRequests.parseName; any field missing there
                        // stays null.
                        val address = com.galberio.mobile.android.payment.checkout.model.BillingAddress(firstName = name.firstName, lastName = name.lastName, addressLine1 = billingAddress?.address1, addressLine2 = billingAddress?.address2, addressLine3 = billingAddress?.address3, city = billingAddress?.locality, stateProvince = billingAddress?.administrativeArea, country = billingAddress?.countryCode, postalCode = billingAddress?.postalCode)
                        // The CPC id falls back to the literal placeholder when cpcMobileDefault
                        // is null, and the currency becomes an empty string when the first charge
                        // entry has none.
                        val payment = Payment().copy(address = address, options = Options(cpcIdentifier = cpcMobileDefault ?: "YOUR_CPC_CLIENT_ID", currencyCode = charge?.chargeInfo?.let { it.firstOrNull() }?.chargeCurrency ?: "", countryCode = LocaleConfig.localeFor(AppConfig.countryLanguageCode).country, languageCode = AppConfig.countryLanguageCode), type = "APM", referenceNumber = "30", invoiceNumber = "97", paymentToken = token)
                        // If preferences or the charge response are null, nothing is submitted and
                        // no message is shown.
                        if (prefs != null && charge != null) {
                            // The CPC id prefers cpcDcoAndroid, then cpcMobileDefault, then the
                            // placeholder, and the amount is the double already taken from the
                            // first charge entry.
                            callbacks.submitGooglePay((cpcDcoAndroid ?: cpcMobileDefault ?: "YOUR_CPC_CLIENT_ID"), prefs.upsUserID, LabelPayloadKt.buildPayloadJson(SessionHolder.getInstance().sessionValue, UpsApp.instance), totalCharge, charge.chargeInfo?.let { it.firstOrNull() }?.chargeCurrency ?: "", payment)
                        }
                    } else if (ThrowableUtils.hasAny(deliveryState.selectedPaymentState.value.email, deliveryState.selectedPaymentState.value.displayableCardNumber)) {
                        // An expired saved card of type Card ends the action silently, after the
                        // click has already been tracked.
                        if (StringUtils.isEqual(deliveryState.selectedPaymentState.value.type, "Card") && toSavedCard(deliveryState.selectedPaymentState.value).isExpired()) return
                        val selected = deliveryState.selectedPaymentState
                        val charge = deliveryState.chargeInfoResponse
                        val prefs = (deliveryState.resourceState.value as PaymentState).userDataPreference
                        val cpc = deliveryState.configurationResponse?.cpcMobileDefault
                        if (prefs != null && charge != null) {
                            // Unlike the Google Pay path, this sends grandTotalCharge as a string
                            // (empty when null) rather than the computed totalCharge, along with
                            // true and the selected payment.
                            callbacks.onCheckOut((cpc ?: "YOUR_CPC_CLIENT_ID"), prefs.upsUserID, LabelPayloadKt.buildPayloadJson(SessionHolder.getInstance().sessionValue, UpsApp.instance), charge.grandTotalCharge ?: "", charge.chargeInfo?.let { it.firstOrNull() }?.chargeCurrency ?: "", true, selected.value)
                        }
                    } else {
                        // With no email or card number, an account number with text is required;
                        // otherwise a short snackbar shows the localized invalid-payment text with
                        // an empty third argument.
                        if (StringChecks.hasText(deliveryState.selectedPaymentState.value.accountNumber)) {
                            trackCheckoutSubmit(callbacks, deliveryState, formState, deliveryState.selectedPaymentState.value, totalCharge)
                        } else {
                            val text = context.getString(R.string.enter_valid_payment_error)
                            showMessage.invoke(text, SnackbarDuration.Short, "")
                        }
                    }
                } else {
                    trackCheckoutSubmit(callbacks, deliveryState, formState, null, totalCharge)
                }
            } else {
                // Loading is set before the SPA request is sent, and this method never resets it.
                loading.value = true
                // The CPC id is null when configurationResponse or any nested field is missing.
                val cpc = deliveryState.configurationResponse?.welviNix?.cpcDeliveryConfig?.cpcDcoAndroid
                // The request also carries the grand total as given, which may be null, and the
                // form's selected option.
                val initRequest = SpaInitRequest(cpc, deliveryState.initialValue.currencyCode, AppConfig.countryLanguageCode, deliveryState.initialValue.countryCode, deliveryState.chargeInfoResponse?.grandTotalCharge, formState.selectedOption.value)
                formState.onSpaInit.invoke(initRequest)
            }
        }
    }
}
