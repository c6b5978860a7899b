/*
 * Implements PinVerifier by passing the account to LoginService.lookupAccount and returning that
 * flow, so instances can be called like functions.
 */
package login2

import app.service.contract.LoginService
import com.galberio.mobile.android.login.userlogin.model.VerifyPinResponse
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow

class PinVerifierImpl(
    private val api: LoginService
) : PinVerifier {

    override operator fun invoke(account: String): Flow<Resource<VerifyPinResponse>> =
        api.lookupAccount(account)
}
