/*
 * Implements LoginLinkService by passing each call straight to SocialLoginService and returning
 * the flow it produces, with no mapping or extra state.
 */
package login2

import app.service.contract.SocialLoginService
import com.galberio.mobile.android.login.userlogin.model.LinkAndLoginRequest
import com.galberio.mobile.android.login.userlogin.model.LinkSocialAccountRequest
import com.galberio.mobile.android.login.userlogin.model.LoginRequest
import kotlinx.coroutines.flow.Flow

/**
 * Handles social-account linking and link-and-login operations.
 * Injected dependency is SocialLoginService.
 */
class LoginLinkServiceImpl(
    private val api: SocialLoginService
) : LoginLinkService {

    /**
     * Only the link request is sent, through linkSocialAccount.
     */
    override suspend fun loginWithSocialLink(
        request: LoginRequest,
        linkRequest: LinkSocialAccountRequest
    ): Flow<*> =
        api.linkSocialAccount(linkRequest)

    /**
     * The request and token are passed together, unchanged, to the API's linkAndLogin.
     */
    override suspend fun linkAndLogin(
        request: LinkAndLoginRequest,
        secretToken: String
    ): Flow<*> =
        api.linkAndLogin(request, secretToken)
}
