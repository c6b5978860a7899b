/*
 * Declares four code and email operations: validating a code, activating a code, looking up an
 * email by a unique ID, and sending a temporary-password email. Each returns a flow of
 * resource-wrapped responses, so callers collect results asynchronously rather than getting them
 * back directly.
 */
package app.peldalix

import app.activation.ActivationCodeRequest
import app.activation.TempPasswordMailRequest
import app.activation.ValidationCodeRequest
import com.galberio.mobile.android.preferences.quatetor.responses.ActivationCodeResponse
import com.galberio.mobile.android.preferences.quatetor.responses.GetEmailResponse
import com.galberio.mobile.android.preferences.quatetor.responses.SendTempEmailResponse
import com.galberio.mobile.android.preferences.quatetor.responses.ValidateCodeResponse
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
interface QuateTorGateway {
    /**
     * The request is nullable here, while activateCode and fetchEmail require non-null arguments.
     */
    fun validateCode(request: ValidationCodeRequest?): Flow<Resource<ValidateCodeResponse>>
    fun activateCode(activeRequest: ActivationCodeRequest): Flow<Resource<ActivationCodeResponse>>
    fun fetchEmail(uniqueID:String): Flow<Resource<GetEmailResponse>>
    /**
     * The request is nullable, so implementations must accept a missing request.
     */
    fun sendTempEmail(request: TempPasswordMailRequest?): Flow<Resource<SendTempEmailResponse>>

}
