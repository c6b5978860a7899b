/*
 * Single-method contract that takes a possibly null re-send code request and returns a flow of
 * Resource-wrapped pin verification responses.
 */
package app.preferences

import app.enrollment.request.ReSendCodeRequest
import com.galberio.mobile.android.preferences.entitypinverification.model.PinVerificationResponse
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow

fun interface EntityPinSubmitter {

    fun submitEntityPin(reSendCodeRequest: ReSendCodeRequest?): Flow<Resource<PinVerificationResponse>>
}
