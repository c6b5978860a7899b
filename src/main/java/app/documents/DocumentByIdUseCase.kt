/*
 * Fetches one document by id by passing the call straight to the repository and returning its
 * result unchanged.
 */
package app.documents

import app.claims.repository.ClaimEligibilityService

class DocumentByIdUseCase(private val repository: ClaimEligibilityService) {
    suspend fun getDocumentById(documentId: String): Result<DocumentByIdResponse> {
        return repository.getDocumentById(documentId)
    }
}
