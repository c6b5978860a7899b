/*
 * Lists documents by delegating straight to the repository and returning its result unchanged.
 */
package app.documents

import app.claims.repository.ClaimEligibilityService

class DocumentListUseCase(private val repository: ClaimEligibilityService) {
    suspend fun listDocuments(): Result<ResponseBody> {
        return repository.listDocuments()
    }
}
