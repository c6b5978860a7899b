/*
 * Updates a claim document's metadata through the repository and turns any thrown error into a
 * failed Result, so callers only need to check the Result.
 */
package app.documents

import app.claims.repository.ClaimEligibilityService
import com.galberio.mobile.android.claims.createclaim.upload.UpdateDocumentMetadataRequest
import com.galberio.mobile.android.claims.createclaim.upload.UploadDocumentResponse as DocumentUploadResponse
import java.util.concurrent.CancellationException

class UpdateDocumentMetadataUseCase(private val repository: ClaimEligibilityService) {
    suspend fun updateDocumentMetadata(
        request: UpdateDocumentMetadataRequest,
        documentId: String
    ): Result<DocumentUploadResponse?> = try {
        repository.updateClaimDocumentMetadata(request = request, documentId = documentId)
    } catch (exception: CancellationException) {
        // Rethrown so that coroutine cancellation keeps propagating instead of becoming an
        // ordinary failure.
        throw exception
    } catch (throwable: Throwable) {
        Result.failure(exception = throwable)
    }
}
