package usecase

import app.service.contract.PhoneVerificationService
import app.verify.result.ResponseStatus
import com.galberio.mobile.android.util.Resource
import com.galberio.mobile.android.verifyidentity.verifyyouridentity.data.model.PhoneSendRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import phonemodel.PhoneEnrollmentResponse

/**
 * Sends a PIN to a phone number that the user is adding (by text or voice call, as the request
 * says); each result carries the service's response status.
 */
class PhoneNumberUseCase(private val service: PhoneVerificationService) {
    @Suppress("UNCHECKED_CAST")
    fun execute(request: PhoneSendRequest): Flow<Resource<PhoneEnrollmentResponse>> =
        (service.sendPhoneCode(request) as Flow<Resource<ResponseStatus>>).map { result ->
            val data = result.data?.let { PhoneEnrollmentResponse(it.responseStatus) }
            when (result) {
                is Resource.Loading -> Resource.Loading(data)
                is Resource.Success -> Resource.Success(result.responseCode, data)
                is Resource.Error -> Resource.Error(result.responseCode, data, result.message, result.errorCode)
            }
        }
}
