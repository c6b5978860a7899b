/*
 * Sends a verification code to a contact over a channel in a given locale, emitting
 * Resource-wrapped SaveObbeDorSuccessState.
 */
package app.service.contract

import kotlinx.coroutines.flow.Flow
import com.galberio.mobile.android.util.Resource
import app.core.SaveObbeDorSuccessState

interface VerificationCodeService {
    fun sendVerificationCode(contact: String, channel: String, locale: String): Flow<Resource<SaveObbeDorSuccessState>>
}
