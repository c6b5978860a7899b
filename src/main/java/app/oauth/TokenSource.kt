/*
 * Abstracts fetching a token from a refresh token and an isStandard flag as a resource flow.
 */
package app.oauth

import com.galberio.mobile.android.oauth.domain.models.TokenData
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow

interface TokenSource {
    fun fetchToken(
        refreshToken: String,
        isStandard: Boolean,
    ): Flow<Resource<TokenData>>
}
