/*
 * Sign-in contract, plus an email account lookup that yields VerifyPinResponse values.
 */
package app.service.contract

import com.galberio.mobile.android.login.userlogin.model.LoginRequest
import com.galberio.mobile.android.login.userlogin.model.VerifyPinResponse
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow

interface LoginService {
    /**
     * The Resource is star-projected, so collectors must cast the payload themselves.
     */
    fun login(request: LoginRequest, rememberMe: Boolean): Flow<Resource<*>>
    fun lookupAccount(email: String): Flow<Resource<VerifyPinResponse>>
}
