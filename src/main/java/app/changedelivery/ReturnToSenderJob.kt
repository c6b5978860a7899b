/*
 * Submits a return-to-sender request through the view model's use case and maps each emitted
 * Resource to a view-model call. Loading shows the loading state and Error shows the error result.
 * Success goes to handleSuccess and, when it carries data, also records a completion tracking
 * event with the request's return reason and the view model's phone number.
 */
package app.changedelivery

import com.galberio.mobile.android.eventcollection.model.welvinix.ReturnToSender
import com.galberio.mobile.android.tracking.changedelivery.data.model.ReturnToSenderRequest
import com.galberio.mobile.android.util.Resource

class ReturnToSenderJob(
    private val viewModel: ReturnToSenderViewModel,
    private val returnRequest: ReturnToSenderRequest
) {
    /**
     * Suspends until the submitReturnToSender flow completes, and handles each emission in order.
     */
    suspend operator fun invoke() {
        viewModel.returnToSenderUseCase.submitReturnToSender(returnRequest, viewModel.inquiryNumber).collect { result ->
            when (result) {
                is Resource.Loading -> viewModel.showLoadingState()
                is Resource.Success -> {
                    viewModel.handleSuccess(result)
                    // handleSuccess runs before this check, so a Success with null data still
                    // reaches the view model but records no tracking event.
                    result.data?.let {
                        // Track dc complete
                        viewModel.trackReturnToSenderEvent(
                            action = "WelviNix_Complete",
                            responseCode = result.responseCode.toString(),
                            additionalModel = ReturnToSender(
                                additionalInfo = returnRequest.reasonForReturn,
                                phoneNumber = viewModel.phoneNumber
                            )
                        )
                    }
                }
                is Resource.Error -> viewModel.showErrorResult(result)
            }
        }
    }
}
