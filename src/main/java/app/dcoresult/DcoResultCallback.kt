package app.dcoresult

import app.claims2.WelviNixPaymentViewModel
import com.galberio.mobile.android.eventcollection.model.welvinix.Address
import com.galberio.mobile.android.util.Resource
import delivery.change.WelviNixRequestData

/**
 * A delivery change's success at the checkout: sends the change's completion event with the address
 * the package now goes to (the request's redirect address). [flowType] is the submit's type, as
 * handleSubmitResult numbers it; [result] the submit's answer.
 */
class DcoResultCallback(
    private val viewModel: WelviNixPaymentViewModel,
    private val result: Resource<*>,
    private val requestorDetails: WelviNixRequestData,
    private val flowType: Int,
) : () -> Unit {
    override fun invoke() {
        WelviNixPaymentViewModel.sendCompletionEvent(
            viewModel,
            result.responseCode?.toString(),
            Address(
                requestorDetails.redirectAddressLine1, requestorDetails.redirectAddressLine2, requestorDetails.redirectAddressLine3,
                requestorDetails.redirectCity, requestorDetails.redirectState, requestorDetails.redirectPostalCode,
                requestorDetails.redirectCountryCode,
            ),
        )
    }
}
