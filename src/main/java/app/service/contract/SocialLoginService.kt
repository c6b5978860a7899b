/*
 * Session-store contract for linking a social account, and for linking and then logging in on a
 * channel; both Flows are untyped.
 */
package app.service.contract

import com.galberio.mobile.android.login.userlogin.model.LinkAndLoginRequest
import com.galberio.mobile.android.login.userlogin.model.LinkSocialAccountRequest
import kotlinx.coroutines.flow.Flow

interface SocialLoginService : UserSessionStore {
    fun linkSocialAccount(request: LinkSocialAccountRequest): Flow<*>
    fun linkAndLogin(request: LinkAndLoginRequest, channel: String): Flow<*>
}
