/*
 * Fetches a document by its Android Uri through the repository, returning its token-response
 * result unchanged.
 */
package app.documents

import android.net.Uri
import app.claims.repository.ClaimEligibilityService

class DocumentUriUseCase(private val repository: ClaimEligibilityService) {
    suspend fun fetchDocumentByUri(uri: Uri): Result<AITokenResponse> {
        return repository.fetchDocumentByUri(uri)
    }
}
