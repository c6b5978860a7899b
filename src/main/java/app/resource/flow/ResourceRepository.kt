package app.resource.flow

import app.auth2.AuthRepository
import app.enrollment.request.PinVerificationRequest
import app.enrollment.request.ReSendCodeRequest
import app.enrollment.request.ResendCodeEmailRequest
import app.service.contract.MembershipFormService
import app.service.contract.UserSessionRepository
import app.support.SessionHeaders
import app.support.TokenProvider
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.preferences.entitypinverification.model.PinVerificationResponse
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response

/** What the PIN check of a membership's contact answers. */
typealias ResponsePinVerification = Response<PinVerificationResponse>

/** What a PIN sent again to a membership's phone number answers. */
typealias ResponseSms = Response<PinVerificationResponse>

/** What a PIN sent again to a membership's e-mail address answers. */
typealias ResponseEmail = Response<PinVerificationResponse>

/**
 * The PIN of a membership's e-mail or phone contact (the entity PIN screen's view model): checked,
 * or sent again to the phone or the e-mail address, each on the signed-in user's token. Each flow
 * emits Loading, then the answer.
 */
class ResourceRepository(
    val authRepository: AuthRepository,
    val dataStore: DataStoreManager,
) : UserSessionRepository(dataStore), MembershipFormService {

    private suspend fun headers(): Map<String, String?> {
        val token = TokenProvider.readToken(dataStore)
        return SessionHeaders.buildSessionHeaders("${token.tokenType} ${token.accessToken}")
    }

    suspend fun fetch(request: PinVerificationRequest?): ResponsePinVerification =
        authRepository.apiService.postPinVerification(headers(), request)

    suspend fun refresh(request: ReSendCodeRequest?): ResponseSms =
        authRepository.apiService.postResendCode(headers(), request)

    suspend fun save(request: ResendCodeEmailRequest?): ResponseEmail =
        authRepository.apiService.postResendCodeEmail(headers(), request)

    override fun submitContact(request: PinVerificationRequest): Flow<Resource<out Any>> =
        flow { FetchFlow(this@ResourceRepository, request)(this) }

    override fun submitDetails(request: ReSendCodeRequest): Flow<Resource<out Any>> =
        flow { SaveFlow(this@ResourceRepository, request)(this) }

    override fun submitPreferences(request: ResendCodeEmailRequest): Flow<Resource<out Any>> =
        flow { RefreshFlow(this@ResourceRepository, request)(this) }
}
