/*
 * Builds, for an optional scope, a flow of resource-wrapped token results.
 */
package app.oauth

import com.galberio.mobile.android.oauth.domain.models.TokenData
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow

fun interface AuthFlowFactory {
    operator fun invoke(scope: String?): Flow<Resource<TokenData>>
}
