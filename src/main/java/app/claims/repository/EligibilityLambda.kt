package app.claims.repository

import app.auth.token.AuthTokens
import com.galberio.mobile.android.claims.createclaim.model.ClaimEligibilityFullRequest

/**
 * Handles getClaimEligibilityFull API call with the stored access token.
 *
 * Sends the bearer string together with the stored id token.
 */
suspend fun CreateClaimRepositoryImpl.getClaimEligibilityFull(
    transId: String,
    request: ClaimEligibilityFullRequest
): Any? {
    // Token type and access token are joined with one space, so a type of "Bearer" gives a header
    // value like "Bearer abc123".
    val tokens = AuthTokens.get(dataStoreManager)
    val authHeaders = CreateClaimRepositoryImpl.createAuthHeaders(
        token = "${tokens.tokenType} ${tokens.accessToken}",
        idToken = AuthTokens.getIdToken(dataStoreManager)
    )
    // Only claimType, claimRequesterType and accountCountry from the request are passed on, not
    // the whole request object.
    return apiService.getClaimEligibilityFull(
        headers = authHeaders,
        transId = transId,
        claimType = request.claimType,
        requestedBy = request.claimRequesterType,
        accountCountry = request.accountCountry
    )
}
