/*
 * Runs a redelivery-to-address request in two steps. First it records a start tracking event, then
 * it collects the redeliver use case's flow and turns each Resource into a view-model state
 * update. A Success whose data has responseCode "000" stores that response. Any other code goes
 * through showErrorResult, and null data becomes an error state of "-1". Every Success also
 * records a completion event built from the current welviNixNavigator address.
 */
package app.changedelivery

import com.galberio.mobile.android.eventcollection.model.welvinix.Address
import com.galberio.mobile.android.eventcollection.model.welvinix.OtherAddress
import com.galberio.mobile.android.tracking.changedelivery.data.model.RequesterContactInfo
import com.galberio.mobile.android.util.Resource

class StartWelviNix(
    private val viewModel: ReturnToSenderViewModel,
    private val requesterInfo: RequesterContactInfo
) {
    suspend operator fun invoke() {
        // Start analytics tracking
        val startResponse = "200"
        // welviNixNavigator may be null, in which case every address field in the event is null
        // rather than the call failing.
        val startAddress = viewModel.welviNixNavigator
        viewModel.trackWelviNixEvent(
            action = "WelviNix_Start",
            responseCode = startResponse,
            additionalModel = Address(
                addressLine1 = startAddress?.addressLine1,
                city = startAddress?.city,
                stateProvence = startAddress?.state,
                countryCode = startAddress?.country
            ).let { OtherAddress(it) }
        )

        // Collection suspends until the flow ends, so this call lasts for the whole request.
        viewModel.redeliverToAddressUseCase.execute(requesterInfo, viewModel.inquiryNumber).collect { result ->
            when (result) {
                is Resource.Loading -> viewModel.updateRedeliverState(isLoading = true)
                is Resource.Success -> {
                    if (result.data == null) {
                        viewModel.updateRedeliverState(errorMessage = "-1")
                    } else {
                        result.data.let { data ->
                            if (data.responseCode == "000") {
                                viewModel.updateRedeliverState(response = data)
                            } else {
                                // A null responseCode is passed on as an empty error code.
                                viewModel.showErrorResult(Resource.Error(errorCode = data.responseCode ?: ""))
                            }
                        }
                    }
                    // Complete analytics tracking
                    val completeAddress = viewModel.welviNixNavigator
                    // The address is read again here rather than reusing startAddress, so any
                    // change to welviNixNavigator during the request shows up in the completion
                    // event.
                    viewModel.trackWelviNixEvent(
                        action = "WelviNix_Complete",
                        responseCode = result.responseCode.toString(),
                        additionalModel = Address(
                            addressLine1 = completeAddress?.addressLine1,
                            city = completeAddress?.city,
                            stateProvence = completeAddress?.state,
                            countryCode = completeAddress?.country
                        ).let { OtherAddress(it) }
                    )
                }
                is Resource.Error -> viewModel.updateRedeliverState(errorMessage = result.errorCode)
            }
        }
    }
}
