package app.claims.repository

import app.auth.token.AuthTokens
import com.galberio.mobile.android.claims.createclaim.model.ClaimPreCheckRequest

/**
 * Executes the precheck API call using current token and transaction context.
 */
suspend fun CreateClaimRepositoryImpl.preCheckClaim(transId: String, request: ClaimPreCheckRequest): Any? {
    // The Authorization value is built the same way as in the other claim calls: token type, one
    // space, access token.
    val tokens = AuthTokens.get(dataStoreManager)
    // The precheck call is sent without an id token.
    val headers = CreateClaimRepositoryImpl.createAuthHeaders(
        token = "${tokens.tokenType} ${tokens.accessToken}",
        idToken = ""
    )
    // Unlike the eligibility call, the whole request object is passed through as the body.
    return apiService.preCheckClaim(
        headers = headers,
        transId = transId,
        body = request
    )
}
