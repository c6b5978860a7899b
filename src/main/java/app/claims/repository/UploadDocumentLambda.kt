/*
 * Uploads a claim document through apiService, with headers built from the stored access token and
 * the caller's transaction id and source.
 */
package app.claims.repository

import app.auth.token.AuthTokens
import com.galberio.mobile.android.claims.createclaim.upload.UploadDocumentRequest

/**
 * Handles uploadClaimDocument call with the stored access token.
 */
suspend fun CreateClaimRepositoryImpl.uploadClaimDocument(
    request: UploadDocumentRequest,
    transId: String,
    transactionSrc: String
): Any? {
    val tokens = AuthTokens.get(dataStoreManager)
    // Here the transaction id comes from the caller, not from a generator.
    val authHeader = CreateClaimRepositoryImpl.createAuthHeaders(
        authHeaderValue = "${tokens.tokenType} ${tokens.accessToken}",
        transactionSrc = transactionSrc,
        transId = transId
    )
    return apiService.uploadClaimDocument(authHeader, request)
}
