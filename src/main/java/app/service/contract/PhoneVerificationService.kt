/*
 * Sends a phone code for a PhoneSendRequest; the returned Flow is untyped.
 */
package app.service.contract

import com.galberio.mobile.android.verifyidentity.verifyyouridentity.data.model.PhoneSendRequest
import kotlinx.coroutines.flow.Flow

interface PhoneVerificationService {
    fun sendPhoneCode(request: PhoneSendRequest): Flow<*>
}
