/*
 * Forwards the refresh token and isStandard flag to PreferencesService.setPreferenceFlag and
 * returns its flow as is, adding no mapping, retry or error handling.
 */
package app.oauth

import app.service.contract.PreferencesService
import com.galberio.mobile.android.oauth.domain.models.TokenData
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow

class TokenSourceImpl(private val api: PreferencesService) : TokenSource {
    override fun fetchToken(
        refreshToken: String,
        isStandard: Boolean,
    ): Flow<Resource<TokenData>> = api.setPreferenceFlag(refreshToken, isStandard)
}
