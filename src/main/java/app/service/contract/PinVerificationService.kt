/*
 * Declares two PIN calls, one that sends and one that verifies, each taking its own request type
 * but both returning DrabeTraResponse wrapped in Resource, with session storage inherited.
 */
package app.service.contract

import com.galberio.mobile.android.util.Resource
import com.galberio.mobile.android.verifyidentity.smsVoicePinVerification.model.DrabeTraResponse
import com.galberio.mobile.android.verifyidentity.smsVoicePinVerification.model.DrabeTraSendRequest
import com.galberio.mobile.android.verifyidentity.smsVoicePinVerification.model.DrabeTraVerifyRequest
import kotlinx.coroutines.flow.Flow

interface PinVerificationService : UserSessionStore {
    fun verifyPin(request: DrabeTraVerifyRequest): Flow<Resource<DrabeTraResponse>>

    fun sendPin(request: DrabeTraSendRequest): Flow<Resource<DrabeTraResponse>>
}
