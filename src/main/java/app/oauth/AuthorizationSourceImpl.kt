/*
 * Implements authorization by forwarding the code challenge and scope to
 * PreferencesService.updatePreference and returning that flow unchanged, so its collection
 * behaviour and errors are those of the service.
 */
package app.oauth

import app.service.contract.PreferencesService
import com.galberio.mobile.android.oauth.domain.models.AuthorizationData
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow

class AuthorizationSourceImpl(private val api: PreferencesService) : AuthorizationSource {
    override fun authorize(codeChallenge: String, scope: String): Flow<Resource<AuthorizationData>> =
        api.updatePreference(codeChallenge, scope)
}
