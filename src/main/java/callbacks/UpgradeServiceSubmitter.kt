/*
 * Assembles an upgrade-service request for a tracking number and hands it to a
 * SubmitUpgradeServiceAction launched in the view model's scope. Contact details come from the
 * JSON request data stored on the checkout value. Authentication comes from the current session
 * value, turned into a PIN payload. Unlike the location and address submitters, this one takes no
 * SPA data and builds payment with buildPaymentRequest.
 */
package callbacks

import androidx.lifecycle.viewModelScope
import coroutines.CoroutineLauncher
import app.checkout3.PaymentCheckoutInitialValue
import com.galberio.mobile.android.UpsApp
import com.galberio.mobile.android.payment.checkout.model.Payment
import com.galberio.mobile.android.payment.checkout.model.PaymentStoreResponse
import com.galberio.mobile.android.tracking.changedelivery.data.model.RequesterContactInfo
import com.galberio.mobile.android.tracking.upgradetoupsground.data.model.SubmitUpgradeServiceRequest
import app.claims2.WelviNixPaymentViewModel
import app.claims2.SubmitUpgradeServiceAction
import app.json.JsonDecoder
import app.shipping.label.buildPayloadJson
import app.support.AppSessionHolder as SessionHolder

class UpgradeServiceSubmitter(
    val viewModel: WelviNixPaymentViewModel
) : Function5<String, PaymentCheckoutInitialValue, PaymentStoreResponse, Payment?, Double, Unit> {
    override fun invoke(
        p1: String,
        p2: PaymentCheckoutInitialValue,
        p3: PaymentStoreResponse,
        p4: Payment?,
        p5: Double
    ) {
            val trackingNumber = p1
            val paymentCheckoutInitialValue = p2
            val paymentStoreResponse = p3
            val paymentData = p4
            val totalAmount = p5

            val requestData = JsonDecoder.fromJson(paymentCheckoutInitialValue.welviNixRequestData)

            // The session value is read at call time, so the payload uses whichever session is
            // current when invoke runs.
            val accessToken = SessionHolder.getInstance().sessionValue

            val pinPayload = buildPayloadJson(accessToken, UpsApp.emptyString)

            // Build contact info
            val requesterContactInfo = RequesterContactInfo(
                requestData.requesterName,
                requestData.requesterTelephone,
                requestData.requesterEmail,
                requestData.requesterEmail,
                "",
                "",
                displayPhoneNumber = false
            )

            // Build payment request if charge > 0
            val paymentRequest = if (totalAmount > 0.0) {
                // A total of 0.0 or below sends a null payment container. Any positive amount,
                // such as 9.99, attaches the built payment request.
                WelviNixPaymentViewModel.buildPaymentRequest(paymentStoreResponse, paymentData)
            } else {
                null
            }

            // Build upgrade service request
            val request = SubmitUpgradeServiceRequest(
                "UGR",
                false,
                pinPayload,
                "M",
                requesterContactInfo,
                trackingNumber = trackingNumber,
                paymentContainer = paymentRequest,
                trackingNumberInitiated = false
            )

            // invoke returns as soon as the action is launched. The tracking number reaches the
            // action twice: inside the request and as its own argument.
            CoroutineLauncher.launch(viewModel.viewModelScope, null, null, SubmitUpgradeServiceAction(viewModel, request, trackingNumber), 3)
    }
}
