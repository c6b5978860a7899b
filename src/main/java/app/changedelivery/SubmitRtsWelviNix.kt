/*
 * Sends a shipper-initiated intercept for return to sender. It shows loading and builds a
 * WelviNixRequestModel from the view model's contact and location fields plus a payload from the
 * current session value. It then collects the intercept use case's flow. Success is turned into a
 * fixed ReturnToSenderData passed to handleSuccess, while errors keep only their error code.
 */
package app.changedelivery

import app.address.model2.ReturnToSenderData
import app.checkout.responses.ChangeDeliveryPayload
import app.shipping.label.buildPayloadJson
import app.support.AppSessionHolder
import com.galberio.mobile.android.UpsApp
import com.galberio.mobile.android.payment.checkout.model.WelviNixRequestModel
import com.galberio.mobile.android.payment.checkout.model.RequestorDetail
import com.galberio.mobile.android.util.Resource

class SubmitRtsWelviNix(
    private val viewModel: ReturnToSenderViewModel
) {
    suspend operator fun invoke() {
        // Loading is shown before the request model is built, and again on every Loading emission.
        viewModel.showLoadingState()
        // The company name is used both as the contact name and as the requestor's company.
        val contactName = viewModel.companyName
        val emailAddress = viewModel.emailAddress
        val sessionValue = AppSessionHolder.lazyInstance.sessionValue
        val payload = buildPayloadJson(sessionValue, UpsApp.emptyString)
        // district fills the city field and stateCode fills stateProvence.
        val welviNixData = WelviNixRequestModel(
            requesterDetails = payload,
            updatedBy = emailAddress,
            requestorDetail = RequestorDetail(
                postalCode = viewModel.zipCode,
                city = viewModel.district,
                company = viewModel.companyName,
                stateProvence = viewModel.stateCode
            ),
            contactName = contactName
        )
        // The intercept carries a fixed label string and the inquiry number, and collection
        // suspends until the flow completes.
        viewModel.shipperInitiatedInterceptUseCase.intercept(welviNixData, "SII RTS DCO", viewModel.inquiryNumber)
            .collect { result ->
                when (result) {
                    is Resource.Success -> {
                        result.data as ChangeDeliveryPayload?
                        viewModel.handleSuccess(
                            Resource.Success(data = ReturnToSenderData(responseCode = 5))
                        )
                    }
                    is Resource.Error -> viewModel.showErrorResult(Resource.Error(errorCode = result.errorCode))
                    is Resource.Loading -> viewModel.showLoadingState()
                }
            }
    }
}
