/*
 * Abstracts turning a code challenge and scope into a flow of resource-wrapped authorization
 * results.
 */
package app.oauth

import com.galberio.mobile.android.oauth.domain.models.AuthorizationData
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow

interface AuthorizationSource {
    fun authorize(codeChallenge: String, scope: String): Flow<Resource<AuthorizationData>>
}
