/*
 * Implements the code and email gateway by sending each call to an authentication service and
 * returning that service's flow as it is. The gateway's method names do not match the service's:
 * validateCode calls requestToken, activateCode calls loadToken, fetchEmail calls loadTokenFor,
 * and sendTempEmail calls updateLogin. The class holds no state besides the service, and the calls
 * can come in any order.
 */
package app.peldalix

import app.activation.ActivationCodeRequest
import app.activation.TempPasswordMailRequest
import app.activation.ValidationCodeRequest
import auth.AuthService
import com.galberio.mobile.android.preferences.quatetor.responses.ActivationCodeResponse
import com.galberio.mobile.android.preferences.quatetor.responses.GetEmailResponse
import com.galberio.mobile.android.preferences.quatetor.responses.SendTempEmailResponse
import com.galberio.mobile.android.preferences.quatetor.responses.ValidateCodeResponse
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
class QuateTorGatewayImpl (
    val service: AuthService
) : QuateTorGateway {
    /**
     * A null request is handed to requestToken as it is, with no check beforehand.
     */
    override fun validateCode(request: ValidationCodeRequest?): Flow<Resource<ValidateCodeResponse>> {
        return service.requestToken(request)
    }

    override fun activateCode(activeRequest: ActivationCodeRequest): Flow<Resource<ActivationCodeResponse>> {
        return service.loadToken(activeRequest)
    }

    override fun fetchEmail(uniqueID: String): Flow<Resource<GetEmailResponse>> {
        return service.loadTokenFor(uniqueID)
    }
    /**
     * A null request is handed to updateLogin as it is, with no check beforehand.
     */
    override fun sendTempEmail(request: TempPasswordMailRequest?): Flow<Resource<SendTempEmailResponse>> {
        return service.updateLogin(request)
    }
}
