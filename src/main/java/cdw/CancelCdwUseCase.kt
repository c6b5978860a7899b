package cdw

import app.cancel.delivery.AuthorizedCancelDeliveryCall
import app.cancel.delivery.CancelDeliveryRepository
import com.galberio.mobile.android.tracking.trackingdetails.canceldelivery.data.model.CancelDeliveryRequest
import com.galberio.mobile.android.tracking.trackingdetails.canceldelivery.data.model.CancelDeliveryResponse
import com.galberio.mobile.android.tracking.trackingdetails.canceldelivery.data.model.RequestContactInfo
import com.galberio.mobile.android.util.Resource
import dcoresponse.CancelDcoResponse
import retrofit2.Response

/** Cancels a delivery change of one type and answers with the service's status code and message. */
open class CancelCdwUseCase(private val repository: CancelDeliveryRepository) {
    suspend operator fun invoke(trackingNumber: String, dcoType: String, contactInfo: RequestContactInfo = RequestContactInfo()): Resource<CancelDcoResponse> {
        val call = AuthorizedCancelDeliveryCall(repository, trackingNumber, CancelDeliveryRequest(dcoType, "M", "", contactInfo))
        @Suppress("UNCHECKED_CAST")
        val resource = repository.api.callApi { call() as Response<CancelDeliveryResponse> }
        val status = resource.data?.response
        val body = CancelDcoResponse(status?.statusCode, status?.statusMsg)
        // "000" is the service's success code; any other code is an error carried in the body.
        return if (resource is Resource.Success && status?.statusCode == "000") Resource.Success(data = body)
        else Resource.Error(resource.responseCode, body, resource.message, resource.errorCode)
    }
}
