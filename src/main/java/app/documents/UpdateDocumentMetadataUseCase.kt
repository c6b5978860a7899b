package app.documents

import app.claims.repository.ClaimEligibilityService
import com.galberio.mobile.android.claims.createclaim.upload.UpdateDocumentMetadataRequest
import java.util.concurrent.CancellationException

class UpdateDocumentMetadataUseCase(private val repository: ClaimEligibilityService) {
    suspend fun updateDocumentMetadata(
        request: UpdateDocumentMetadataRequest,
        documentId: String
    ): Result<DocumentUploadResponse?> = try {
        repository.updateDocumentMetadata(request = request, documentId = documentId)
    } catch (exception: CancellationException) {
        throw exception
    } catch (throwable: Throwable) {
        Result.failure(exception = throwable)
    }
}
