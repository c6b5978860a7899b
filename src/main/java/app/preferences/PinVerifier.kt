/*
 * Single-method contract that takes a possibly null ResendCodeEmailRequest and returns a flow of
 * Resource-wrapped pin verification responses.
 */
package app.preferences

import app.enrollment.request.ResendCodeEmailRequest
import com.galberio.mobile.android.preferences.entitypinverification.model.PinVerificationResponse
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow

fun interface PinVerifier {

    fun verifyPin(resendCodeEmailRequest: ResendCodeEmailRequest?): Flow<Resource<PinVerificationResponse>>
}
