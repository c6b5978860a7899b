/*
 * Builds a request to send a shipment to a new address and runs it asynchronously. The request
 * content comes from the tracking number and from the checkout value's address and
 * deliverToAnotherAddressDetails. Payment data is added only when the total is positive. A
 * DeliverToAnotherAddressAction executes the request inside a coroutine on the view model's scope,
 * and it also receives the payment type.
 */
package callbacks

import androidx.lifecycle.viewModelScope
import coroutines.CoroutineLauncher
import app.checkout3.PaymentCheckoutInitialValue
import com.galberio.mobile.android.UpsApp
import com.galberio.mobile.android.payment.checkout.model.Payment
import com.galberio.mobile.android.payment.checkout.model.PaymentStoreResponse
import com.galberio.mobile.android.tracking.changedelivery.data.model.AddressInfo
import com.galberio.mobile.android.tracking.changedelivery.delivertoanotheraddress.data.model.DeliverToAnotherAddressRequest
import com.galberio.mobile.android.tracking.changedelivery.delivertoanotheraddress.data.model.NewDeliveryAddress
import com.galberio.mobile.android.tracking.changedelivery.delivertoanotheraddress.data.model.RequesterContactInfo
import app.claims2.DeliverToAnotherAddressAction
import app.claims2.WelviNixPaymentViewModel
import app.shipping.label.buildPayloadJson
import app.support.AppSessionHolder as SessionHolder
import spa.payment.SpaPaymentData

class DeliverToAnotherAddressLauncher(
    val viewModel: WelviNixPaymentViewModel
) : Function6<String, PaymentCheckoutInitialValue, PaymentStoreResponse, Payment?, Double, SpaPaymentData, Unit> {
    override fun invoke(
        p1: String,
        p2: PaymentCheckoutInitialValue,
        p3: PaymentStoreResponse,
        p4: Payment?,
        p5: Double,
        p6: SpaPaymentData
    ) {
            val tn = p1
            val checkoutData = p2
            val paymentStoreResponse = p3
            val paymentData = p4
            val totalAmount = p5
            val spaPaymentData = p6

            // The payment type is read once and used twice: to choose the request type code below,
            // and as an argument to the action at the end.
            val paymentType = checkoutData.paymentType
            val info = checkoutData.deliverToAnotherAddressDetails

            // Build RequesterContactInfo
            val requesterContactInfo = RequesterContactInfo(
                info.contactName,
                info.requesterPhone,
                info.requesterPhoneExt,
                info.requesterEmail
            )

            // Build service code
            val serviceCode = if (paymentType == 7) "UAA" else "AA"

            // Build NewDeliveryAddress
            val addr = checkoutData.address
            // contactName is passed into this address and twice more into NewDeliveryAddress, so
            // one value fills three fields of the request.
            val addressInfo = AddressInfo(
                addr.streetAddress1,
                addr.streetAddress2,
                addr.streetAddress3,
                addr.city,
                addr.state,
                addr.zipCode,
                addr.country,
                "",
                "",
                info.contactName
            )
            // The phone details come from the requester fields, but the email here comes from
            // contactEmail. RequesterContactInfo above uses requesterEmail instead.
            val newDeliveryAddress = NewDeliveryAddress(
                "",
                "",
                addressInfo,
                info.contactName,
                info.contactName,
                info.requesterPhone,
                info.requesterPhoneExt,
                info.contactEmail
            )

            // Build payment container if charge > 0
            val paymentContainer = if (totalAmount > 0.0) {
                // For example, a total of 25.0 fills paymentContainer with this result, while 0.0
                // or a negative total leaves it null.
                WelviNixPaymentViewModel.buildPaymentRequestWithResult(paymentStoreResponse, paymentData, spaPaymentData)
            } else {
                null
            }

            // Build the PIN payload from the session
            val pinPayload = buildPayloadJson(SessionHolder.getInstance().sessionValue, UpsApp.emptyString)

            val request = DeliverToAnotherAddressRequest(
                "",
                "",
                "",
                pinPayload,
                requesterContactInfo,
                trackingNumber = tn,
                inquiryType = "M",
                requestType = serviceCode,
                userName = info.username,
                newDeliveryAddress = newDeliveryAddress,
                paymentContainer = paymentContainer
            )

            // The action is created and executed inside the coroutine, so invoke returns before
            // that work runs. The payment type travels with the request and tracking number.
            CoroutineLauncher.launch(viewModel.viewModelScope) { DeliverToAnotherAddressAction(viewModel, request, tn, paymentType).execute() }
    }
}
