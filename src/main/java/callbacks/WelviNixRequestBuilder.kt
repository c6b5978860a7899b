/*
 * Builds a WelviNixRequest for an upgrade to pickup at a UPS location and submits it from the view
 * model's coroutine scope. The requester comes from decoded JSON request data, and the location
 * and address come from the checkout initial value. The caller comes from the app session. Payment
 * details depend on the authorization in the payment store response and on any UPS account
 * payment, and they are built only when the price is above zero. The location address is also
 * passed to WelviNixSubmit.
 */
package callbacks

import app.claims2.FirstPaymentBillingAddress
import androidx.lifecycle.viewModelScope
import app.checkout3.PaymentCheckoutInitialValue
import com.galberio.mobile.android.UpsApp
import com.galberio.mobile.android.payment.checkout.data.model.Address
import com.galberio.mobile.android.payment.checkout.data.model.BillingAddress
import com.galberio.mobile.android.payment.checkout.data.model.WelviNixRequest
import com.galberio.mobile.android.payment.checkout.data.model.PaymentDetails
import com.galberio.mobile.android.payment.checkout.data.model.RequesterDetails
import com.galberio.mobile.android.payment.checkout.data.model.UpsLocationDetails
import com.galberio.mobile.android.payment.checkout.model.Payment
import com.galberio.mobile.android.payment.checkout.model.PaymentStoreResponse
import concurrency.launch
import app.claims2.WelviNixPaymentViewModel
import app.claims2.WelviNixSubmit
import app.json.JsonDecoder
import app.shipping.label.buildPayloadJson
import app.support.AppSessionHolder as AppContainerProvider

class WelviNixRequestBuilder(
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
        // Maps the initial value's zipCode to postalCode and its country to countryCode. This
        // address is used in the request, in the payment details and in the submit call.
        val address = Address(
            streetAddress1 = initialValue.address.streetAddress1,
            streetAddress2 = initialValue.address.streetAddress2,
            streetAddress3 = initialValue.address.streetAddress3,
            city = initialValue.address.city,
            state = initialValue.address.state,
            postalCode = initialValue.address.zipCode,
            countryCode = initialValue.address.country
        )
        // onBehalfOf is built from the current session value, with UpsApp.emptyString as the
        // second argument.
        val userDataPreference = buildPayloadJson(AppContainerProvider.getInstance().sessionValue, UpsApp.emptyString)
        // Only name, email, telephone and extension come from the request data; the two strings
        // after them are empty and the flag is false.
        val requesterDetails = RequesterDetails(
            welviNixRequestData.requesterName,
            welviNixRequestData.requesterEmail,
            welviNixRequestData.requesterTelephone,
            welviNixRequestData.requesterTelephoneExt,
            "",
            "",
            false,
        )
        val upsLocationDetails = UpsLocationDetails(
            publicLocationId = initialValue.publicLocationId,
            upsLocationId = initialValue.locationId,
            address = address
        )
        // Any price of 0.0 or less sends null payment details.
        val paymentDetails: PaymentDetails? = if (price > 0.0) {
            val authorizedPayment = paymentStoreResponse.authorization?.payment
            var paymentMethod: String? = null
            var accountNumber = ""
            var merchantID = ""
            var billingAgreementId = ""
            var paymentGuid = ""
            var payMethod: String? = null
            var billingAddress: BillingAddress? = null
            // Type matching ignores case, so "paypal" and "PayPal" both take this branch.
            if (authorizedPayment != null &&
                authorizedPayment.type.equals("PAYPAL", true)) {
                // For PayPal, the payer id is sent as merchantID along with the billing agreement
                // id. The billing address comes from the first payment entry.
                payMethod = "P"
                val paymentStoreRequest = FirstPaymentBillingAddress.of(paymentStoreResponse)
                billingAddress = BillingAddress(
                    paymentStoreRequest?.firstName,
                    paymentStoreRequest?.lastName,
                    Address(
                        paymentStoreRequest?.addressLine1,
                        paymentStoreRequest?.addressLine2,
                        paymentStoreRequest?.addressLine3,
                        paymentStoreRequest?.city,
                        paymentStoreRequest?.state,
                        paymentStoreRequest?.postalCode,
                        paymentStoreRequest?.country
                    )
                )
                billingAgreementId = authorizedPayment.billingAgreementId
                merchantID = authorizedPayment.payerId
                paymentGuid = paymentStoreResponse.authorization?.paymentGUID ?: ""
            } else if (authorizedPayment != null &&
                authorizedPayment.type.equals("Card", true)) {
                // A card sends its GUID and billing address, but merchantID and billingAgreementId
                // stay empty.
                payMethod = "C"
                paymentGuid = paymentStoreResponse.authorization?.paymentGUID ?: ""
                val paymentStoreRequest = FirstPaymentBillingAddress.of(paymentStoreResponse)
                billingAddress = BillingAddress(
                    paymentStoreRequest?.firstName,
                    paymentStoreRequest?.lastName,
                    Address(
                        paymentStoreRequest?.addressLine1,
                        paymentStoreRequest?.addressLine2,
                        paymentStoreRequest?.addressLine3,
                        paymentStoreRequest?.city,
                        paymentStoreRequest?.state,
                        paymentStoreRequest?.postalCode,
                        paymentStoreRequest?.country
                    )
                )
            }
            // A UPSAcct account payment overrides payMethod with "A" after the branches above. For
            // an authorized PayPal payment plus an account payment, the method becomes "A", yet
            // the PayPal merchant, agreement, GUID and billing address are still sent. With
            // neither kind of payment, the method stays null.
            var acctName = ""
            if (accountPayment != null && accountPayment.type.equals("UPSAcct", true)) {
                acctName = accountPayment.accountName
                accountNumber = accountPayment.accountNumber
                payMethod = "A"
            }
            paymentMethod = payMethod
            // A missing country or postal code becomes an empty string, and a missing authorized
            // flag becomes false.
            PaymentDetails(
                paymentMethod,
                address.countryCode ?: "",
                accountNumber,
                address.postalCode ?: "",
                paymentStoreResponse.authorization?.authorized ?: false,
                acctName,
                merchantID,
                billingAgreementId,
                paymentGuid,
                billingAddress
            )
        } else null
        // contextId is the fixed value "UUR", and userName is always empty.
        val upgradeServiceRequest = WelviNixRequest(
            contextId = "UUR",
            onBehalfOf = userDataPreference,
            userName = "",
            requesterDetails = requesterDetails,
            upsLocationDetails = upsLocationDetails,
            paymentDetails = paymentDetails,
            tracknumber = trackingNumber
        )
        // The request and the location address go to WelviNixSubmit with a null final argument,
        // and invoke returns before it completes.
        viewModel.viewModelScope.launch(
            block = WelviNixSubmit(viewModel, upgradeServiceRequest, address, null)
        )
    }
}
