/*
 * Builds the headers for one preferences GET and returns the raw Retrofit response. The headers
 * are kept in insertion order by a linked map. For example, token type "Bearer" and access token
 * "abc" give Authorization "Bearer abc".
 */
package app.data.preferences

import unnamed.PreferenceUtil
import com.galberio.mobile.android.oauth.domain.models.TokenData
import app.support.LocaleConfig

class PreferencesRequestLambda(
    private val repository: PreferencesRepository,
    private val tokenData: TokenData
) {
    suspend fun invoke(): retrofit2.Response<com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel> {
        val apiService = repository.authRepository.apiService
        val enrollmentNumber = repository.getEnrollmentNumber()
        val addressToken = repository.getAddressToken()
        val authorization = "${tokenData.tokenType} ${tokenData.accessToken}"
        val headers = linkedMapOf("Authorization" to authorization, "AddressToken" to addressToken)
        // The headers map is passed in after Authorization and AddressToken are already set, and
        // whatever value comes back is stored as transId.
        headers["transId"] = PreferenceUtil.putPairsAndGetId("MediaType", "12,04,05", "EnrollmentNumber", enrollmentNumber, headers)
        headers["transactionSrc"] = "MOBILE"
        headers["Accept"] = "application/json"
        headers["Content-Type"] = "application/json"
        // LocaleConfig converts the repository locale before it is sent.
        return apiService.getPreferences(headers, LocaleConfig.toApiLocaleName(repository.locale))
    }
}
