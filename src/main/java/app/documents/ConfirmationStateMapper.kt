package app.documents

import com.galberio.mobile.android.claims.createclaim.model.AttachmentState
import com.galberio.mobile.android.claims.createclaim.model.AttachmentUploadStatus
import com.galberio.mobile.android.claims.createclaim.model.ConfirmationUiState
import com.galberio.mobile.android.claims.createclaim.model.SubmissionResult
import com.galberio.mobile.android.claims.createclaim.upload.UploadBatchProgress

/** A submitted claim's confirmation state, from its result, its number and its attachments' uploads. */
object ConfirmationStateMapper {
    /**
     * Complete once the claim was submitted (not in error) and no attachment is still uploading;
     * [uploadBatch], when given, counts the batch's files, else the attachments' own statuses.
     */
    fun create(
        attachments: AttachmentState,
        result: SubmissionResult?,
        claimNumber: String?,
        claimId: String?,
        uploadBatch: UploadBatchProgress?,
    ): ConfirmationUiState {
        val list = attachments.attachments
        val batch = uploadBatch?.takeIf { it.totalFiles > 0 }
        val total = batch?.totalFiles ?: list.size
        val uploaded = batch?.successFiles ?: list.count { it.uploadStatus == AttachmentUploadStatus.Uploaded }
        val failed = batch?.let { it.hasFailures || it.failedFiles > 0 } ?: list.any { it.uploadStatus == AttachmentUploadStatus.Failed }
        val pending = batch?.let { !it.isComplete }
            ?: list.any { it.uploadStatus == AttachmentUploadStatus.Uploading || it.uploadStatus == AttachmentUploadStatus.Idle }
        val submitted = result != null && result !is SubmissionResult.Error
        return ConfirmationUiState(
            claimNumber = claimNumber,
            claimId = claimId,
            total = total,
            uploaded = uploaded,
            hasFailure = failed,
            isComplete = submitted && !pending,
            progress = batch?.fraction ?: if (total == 0) 1f else uploaded.toFloat() / total,
        )
    }
}
