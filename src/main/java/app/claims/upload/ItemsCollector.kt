/*
 * Mirrors each emitted list of upload items onto the view model's state. Items are matched by
 * attachment id to both the attachment list and the damage photo map, overwriting each match's
 * upload status and error message, and the raw list is also stored as uploadItems. Attachments or
 * photos with no matching item keep their values. A failure other than cancellation is logged and
 * that emission is dropped, but upstream collection goes on because the exception never leaves
 * emit.
 */
package app.claims.upload

import app.di.LogHelper
import com.galberio.mobile.android.claims.createclaim.model.AttachmentUploadStatus
import com.galberio.mobile.android.claims.createclaim.upload.UploadItemState
import com.galberio.mobile.android.claims.createclaim.upload.UploadStatus
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/** Named collector: mirrors per-item upload status onto attachments + damage photos. */
internal class ItemsCollector(private val owner: CreateClaimViewModel) :
    FlowCollector<List<UploadItemState>> {
    override suspend fun emit(value: List<UploadItemState>) {
        try {
            // update may rerun this lambda when the state changes concurrently, so it rebuilds
            // everything from current and has no side effects; associateBy keeps the last item
            // when two share an attachmentId.
            owner._state.update { current ->
                val byId = value.associateBy { it.attachmentId }
                // attachments.
                val updatedAttachments = current.attachments.attachments.map { attachment ->
                    val item = byId[attachment.id] ?: return@map attachment
                    // surface each upload's error message.
                    attachment.copy(
                        uploadStatus = item.toAttachmentUploadStatus(),
                        errorMessage = item.errorMessage,
                    )
                }
                // damage photos (keyed map).
                val updatedPhotos = if (current.damageDetails.photos.isEmpty()) {
                    // The same empty map instance is returned so the identity check below can keep
                    // the existing damageDetails; mapValues on a non-empty map always yields a new
                    // map, so that check only holds when there are no photos.
                    current.damageDetails.photos
                } else {
                    current.damageDetails.photos.mapValues { (_, photo) ->
                        val item = byId[photo.id] ?: return@mapValues photo
                        photo.copy(
                            uploadStatus = item.toAttachmentUploadStatus(),
                            errorMessage = item.errorMessage,
                        )
                    }
                }
                // Keep the same damageDetails instance when there were no photos to update.
                current.copy(
                    attachments = current.attachments.copy(attachments = updatedAttachments),
                    damageDetails = if (updatedPhotos === current.damageDetails.photos) {
                        // Reusing the instance avoids a needless copy when the photo map is empty.
                        current.damageDetails
                    } else {
                        current.damageDetails.copy(photos = updatedPhotos)
                    },
                    uploadItems = value,
                )
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the collecting coroutine still stops when its scope is
            // cancelled instead of having it logged as an error.
            throw e
        } catch (t: Throwable) {
            // Only the message is logged; the state keeps its previous value for this emission.
            LogHelper.logMessage("ClaimUpload observeUploadPipeline.items emit error: ", t.message)
        }
    }
}

/** Maps an upload item's status onto the attachment upload status shown in the UI. */
private fun UploadItemState.toAttachmentUploadStatus(): AttachmentUploadStatus = when (status) {
    // SUCCESS maps to Uploaded and FAILED to Failed, while PENDING and IN_PROGRESS both appear as
    // Uploading.
    UploadStatus.SUCCESS -> AttachmentUploadStatus.Uploaded
    UploadStatus.FAILED -> AttachmentUploadStatus.Failed
    UploadStatus.IN_PROGRESS, UploadStatus.PENDING -> AttachmentUploadStatus.Uploading
    // A cancelled upload is shown as Failed, because the UI status has no separate cancelled
    // value.
    UploadStatus.CANCELLED -> AttachmentUploadStatus.Failed
}
