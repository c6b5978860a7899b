/*
 * Declares two suspend calls: one for logging in with a social-account link and one for linking
 * and then logging in. Each returns a Flow whose element type is left open.
 */
package login2

import com.galberio.mobile.android.login.userlogin.model.LinkAndLoginRequest
import com.galberio.mobile.android.login.userlogin.model.LinkSocialAccountRequest
import com.galberio.mobile.android.login.userlogin.model.LoginRequest
import kotlinx.coroutines.flow.Flow

interface LoginLinkService {
    suspend fun loginWithSocialLink(
        request: LoginRequest,
        linkRequest: LinkSocialAccountRequest
    ): Flow<*>

    suspend fun linkAndLogin(
        request: LinkAndLoginRequest,
        rememberMe: String
    ): Flow<*>
}
