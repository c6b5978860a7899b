/*
 * Uploads a claim document through the repository and wraps any thrown error as a failed Result,
 * except cancellation.
 */
package app.documents

import app.claims.repository.ClaimEligibilityService
import com.galberio.mobile.android.claims.createclaim.upload.UploadDocumentRequest
import com.galberio.mobile.android.claims.createclaim.upload.UploadDocumentResponse as DocumentUploadResponse
import java.util.concurrent.CancellationException

class UploadDocumentUseCase(private val repository: ClaimEligibilityService) {
    suspend fun uploadDocument(
        request: UploadDocumentRequest,
        claimId: String
    ): Result<DocumentUploadResponse?> = try {
        // The claimId is handed to the repository as its documentId argument.
        repository.uploadClaimDocument(document = request, documentId = claimId)
    } catch (exception: CancellationException) {
        // Cancellation must escape, or the Throwable catch below would swallow it as a failure.
        throw exception
    } catch (throwable: Throwable) {
        Result.failure(exception = throwable)
    }
}
