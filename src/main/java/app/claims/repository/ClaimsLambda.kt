/*
 * Builds the create-claim header map from the stored tokens and sends it with the request through
 * apiService. The locale header comes from AppConfig, while the locale argument is passed to the
 * call separately.
 */
package app.claims.repository

import app.auth.IdTokens
import app.support.AppConfig
import app.auth.token.AuthTokens
import com.galberio.mobile.android.claims.createclaim.model.ClaimsRequest
import java.util.LinkedHashMap

/**
 * Handles createClaim API call with the stored access token.
 *
 * Uses Authorization + conditional id_token header format.
 */
suspend fun CreateClaimRepositoryImpl.createClaim(transId: String, locale: String, request: ClaimsRequest): Any? {
    val tokens = AuthTokens.get(dataStoreManager)
    // Joins the token type and the access token with one space, so type "T" and token "abc" give
    // "T abc".
    val accessToken = "${tokens.tokenType} ${tokens.accessToken}"
    val idToken = IdTokens.getIdToken(dataStoreManager)

    val headers = LinkedHashMap<String, String>().apply {
        put("Content-Type", "application/json")
        put("transactionSrc", "MOLWS")
        put("transId", transId)
        put("locale", AppConfig.locale)
        put("Authorization", accessToken)
        // A blank id token leaves the id_token header out entirely.
        if (idToken.isNotBlank()) {
            put("id_token", idToken)
        }
    }

    return apiService.createClaim(
        headers = headers,
        locale = locale,
        request = request
    )
}
