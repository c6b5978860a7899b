/*
 * Turns a checkout result into a delivery-date change request and submits it without blocking the
 * caller. The stored request data is decoded from JSON and supplies the contact details and new
 * date. A payment block is built only when there is a charge, and a PIN payload is made from the
 * current session. The finished ChangeDeliveryDateRequest goes, with the tracking number, to a
 * DeliveryDateSubmit task launched in the view model's scope.
 */
package callbacks

import androidx.lifecycle.viewModelScope
import coroutines.CoroutineLauncher
import app.checkout3.PaymentCheckoutInitialValue
import com.galberio.mobile.android.UpsApp
import com.galberio.mobile.android.payment.checkout.model.Payment
import com.galberio.mobile.android.payment.checkout.model.PaymentStoreResponse
import com.galberio.mobile.android.tracking.changedelivery.changedeliverydate.data.model.ChangeDeliveryDateRequest
import com.galberio.mobile.android.tracking.changedelivery.data.model.RequesterContactInfo
import app.claims2.WelviNixPaymentViewModel
import app.claims2.DeliveryDateSubmit
import app.json.JsonDecoder
import payloads.buildPayloadJson
import app.support.AppSessionHolder as SessionHolder
import spa.payment.SpaPaymentData

class ChangeDeliveryDateSubmitter(
    val viewModel: WelviNixPaymentViewModel
) : Function7<String, PaymentStoreResponse, PaymentCheckoutInitialValue, Payment?, Double, Int, SpaPaymentData, Unit> {
    override fun invoke(
        p1: String,
        p2: PaymentStoreResponse,
        p3: PaymentCheckoutInitialValue,
        p4: Payment?,
        p5: Double,
        p6: Int,
        p7: SpaPaymentData
    ) {
        val tn = p1
        val paymentStoreResponse = p2
        val transientContext = p3
        val paymentData = p4
        val totalAmount = p5
        val changeType = p6
        val spaPaymentData = p7

        val requestData = JsonDecoder.fromJson(
            transientContext.welviNixRequestData
        )

        // A change type of exactly 8 selects "UFD" as the request code below; any other value,
        // such as 3, selects "FD".
        val useTranslation = changeType == 8
        // Only a strictly positive total attaches payment. A total of 0.0, or a negative one,
        // yields null, while 12.5 builds a request from the store response, payment and SPA data.
        val paymentRequest = if (totalAmount > 0.0) {
            WelviNixPaymentViewModel.buildPaymentRequestWithResult(paymentStoreResponse, paymentData, spaPaymentData)
        } else {
            null
        }

        val deliveryDate = requestData.apiFormattedNewDeliveryDate

        val pinPayload = buildPayloadJson(SessionHolder.getInstance().sessionValue, UpsApp.emptyString)

        val request = ChangeDeliveryDateRequest(
            if (useTranslation) "UFD" else "FD",
            false,
            pinPayload,
            "M",
            RequesterContactInfo(
                requestData.requesterName,
                requestData.requesterTelephone,
                requestData.requesterTelephoneExt,
                requestData.requesterEmail,
                "",
                "",
                optIn = false
            ),
            deliveryDate,
            tn,
            paymentRequest
        )

        // invoke returns right after launching, so nothing here waits for or sees the outcome of
        // the submission.
        CoroutineLauncher.launch(viewModel.viewModelScope, null, null, DeliveryDateSubmit(viewModel, request, tn, null), 3)
    }
}
