package app.documents

import com.galberio.mobile.android.claims.createclaim.model.AttachmentState
import com.galberio.mobile.android.claims.createclaim.model.AttachmentUploadStatus
import com.galberio.mobile.android.claims.createclaim.upload.UploadBatchProgress

/**
 * The upload confirmation's counts for a claim's attachments: how many there are, how many are
 * uploaded, whether some are still uploading or failed, and the share done.
 */
object ConfirmationStateBuilder {

    data class ConfirmationState(
        val claimNumber: String,
        val claimId: String,
        val total: Int,
        val uploaded: Int,
        val isUploading: Boolean,
        val hasFailure: Boolean,
        val progress: Float,
    )

    /** [progress], when given, is the upload batch's; without it the counts give the share done. */
    fun build(
        attachments: AttachmentState,
        commodities: Any?,
        claimNumber: String,
        claimId: String,
        progress: UploadBatchProgress?,
    ): ConfirmationState {
        val list = attachments.attachments
        val uploaded = list.count { it.uploadStatus == AttachmentUploadStatus.Uploaded }
        val failed = list.any { it.uploadStatus == AttachmentUploadStatus.Failed }
        val pending = list.any { it.uploadStatus == AttachmentUploadStatus.Uploading || it.uploadStatus == AttachmentUploadStatus.Idle }
        return ConfirmationState(
            claimNumber = claimNumber,
            claimId = claimId,
            total = list.size,
            uploaded = uploaded,
            isUploading = pending && progress?.isComplete != true,
            hasFailure = failed,
            progress = progress?.fraction ?: if (list.isEmpty()) 0f else uploaded.toFloat() / list.size,
        )
    }
}
