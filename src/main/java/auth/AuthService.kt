package auth

import app.activation.ActivationCodeRequest
import app.activation.TempPasswordMailRequest
import app.activation.ValidationCodeRequest
import com.galberio.mobile.android.preferences.quatetor.responses.ActivationCodeResponse
import com.galberio.mobile.android.preferences.quatetor.responses.GetEmailResponse
import com.galberio.mobile.android.preferences.quatetor.responses.SendTempEmailResponse
import com.galberio.mobile.android.preferences.quatetor.responses.ValidateCodeResponse
import kotlinx.coroutines.flow.Flow
import com.galberio.mobile.android.util.Resource

/**
 * Account recovery operations, each exposed as a flow of [Resource] states.
 */
interface AuthService {
    /**
     * Requests a validation code. Like every member here, the returned flow carries the call's
     * progress and outcome as Resource values.
     */
    fun requestToken(requestBody: ValidationCodeRequest?): Flow<Resource<ValidateCodeResponse>>

    /**
     * Requests an activation code.
     */
    fun loadToken(requestBody: ActivationCodeRequest): Flow<Resource<ActivationCodeResponse>>

    /**
     * Sends a temporary password for the user name and e-mail of the request.
     */
    fun updateLogin(requestBody: TempPasswordMailRequest?): Flow<Resource<SendTempEmailResponse>>

    /**
     * Looks up the recovery e-mail for the given number.
     */
    fun loadTokenFor(number: String): Flow<Resource<GetEmailResponse>>
}
