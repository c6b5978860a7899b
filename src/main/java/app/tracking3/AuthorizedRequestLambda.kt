/*
 * Builds one authorized tracking-details request and returns whatever the repository's API service
 * gives back for it. The URL is urlFormat with userId filled in. The headers carry the token type
 * and access token, JSON content type, a transaction id and an app version. The body is a single
 * nickname entry. The loggedIn and forceRefresh flags pass straight through to
 * fetchTrackingDetails.
 */
package app.tracking3

import PreferenceUtil
import app.collections.MapCapacityUtils
import app.support.AppConfig
import androidx.compose.foundation.shape.HeaderBuilder
import com.galberio.mobile.android.oauth.domain.models.TokenData
import kotlin.Pair

internal class AuthorizedRequestLambda(
    private val repository: TrackingDetailRepository,
    private val urlFormat: String,
    private val userId: String,
    private val tokenData: TokenData,
    private val nickname: String,
    private val loggedIn: Boolean,
    private val forceRefresh: Boolean
) {
    suspend fun execute(): Any? {
        val apiService = repository.apiClient.apiService
        // String.format puts userId into the first placeholder of urlFormat, so urlFormat must
        // hold exactly one string placeholder.
        val url = String.format(urlFormat, userId)
        val headers = HeaderBuilder.headersOf(
            "Authorization",
            "${tokenData.tokenType} ${tokenData.accessToken}",
            "Content-Type",
            "application/json"
        ).apply {
            // Adds the Accept and transactionSrc headers and returns the transaction id
            put("transId", PreferenceUtil.putPairsAndGetId("Accept", "*/*", "transactionSrc", "MOBILE", this))
            // This is set inside the same apply block as the auth headers, so each request built
            // here carries a fixed app version header.
            put("appversion", "10.33.1.9")
        }
        val fallbackName = if (nickname.isEmpty()) "" else nickname
        val body = MapCapacityUtils.mapOfPair(Pair("nickname", fallbackName))
        return apiService.fetchTrackingDetails(url, headers, body, AppConfig.requestConfig, loggedIn, forceRefresh)
    }
}
