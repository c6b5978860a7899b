package app.service.contract

import com.galberio.mobile.android.login.userlogin.model.LinkAndLoginRequest
import com.galberio.mobile.android.login.userlogin.model.LinkSocialAccountRequest
import kotlinx.coroutines.flow.Flow as s_2

interface SocialLoginService : UserSessionStore {
    /**
     * Linking needs the inherited session.
     */
    fun linkSocialAccount(request: LinkSocialAccountRequest): s_2<*>
    /**
     * The channel is passed alongside the request.
     */
    fun linkAndLogin(request: LinkAndLoginRequest, channel: String): s_2<*>
}
