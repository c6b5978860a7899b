/*
 * Sends document metadata updates through apiService, with headers built from the stored access
 * token, the caller's transaction source and a freshly generated transaction id.
 */
package app.claims.repository

import app.auth.token.AuthTokens
import app.support.TransIdGenerator
import com.galberio.mobile.android.claims.createclaim.upload.UpdateDocumentMetadataRequest

/**
 * Handles updateDocumentMetadata call with the stored access token and a newly generated transaction id.
 */
suspend fun CreateClaimRepositoryImpl.updateDocumentMetadata(
    request: UpdateDocumentMetadataRequest,
    transactionSrc: String
): Any? {
    val tokens = AuthTokens.get(dataStoreManager)
    // Each call generates its own transaction id instead of taking one from the caller.
    val authHeader = CreateClaimRepositoryImpl.createAuthHeaders(
        authHeaderValue = "${tokens.tokenType} ${tokens.accessToken}",
        transactionSrc = transactionSrc,
        transId = TransIdGenerator.generateTransId()
    )
    return apiService.updateDocumentMetadata(authHeader, request)
}
