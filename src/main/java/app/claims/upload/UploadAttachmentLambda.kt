/*
 * Adds a picked file to the claim's attachments as an uploading placeholder, then resolves it
 * through notificationStore.fetchDocumentByUri. On success the placeholder is swapped for the
 * returned attachment; on failure it is marked failed and a snackbar effect is sent. The generated
 * upload id links the placeholder to its later replacement through replaceAttachmentById. Every
 * change goes through MutableStateFlow.update, so each read-copy-write of the list retries instead
 * of losing a concurrent change.
 */
package app.claims.upload

import android.net.Uri
import com.galberio.mobile.android.claims.createclaim.model.AttachmentKind
import com.galberio.mobile.android.claims.createclaim.model.AttachmentUiModel
import com.galberio.mobile.android.claims.createclaim.model.AttachmentUploadStatus
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEffect
import kotlinx.coroutines.flow.update
import java.util.UUID

internal suspend fun CreateClaimViewModel.uploadAttachmentLambda(
    uri: Uri,
    kind: AttachmentKind
) {
    // A fresh id per call keeps two picks of the same uri as separate entries, so one result never
    // replaces the other's placeholder.
    val uploadId = UUID.randomUUID().toString()
    state.update { current ->
        current.copy(
            attachments = current.attachments.copy(
                attachments = current.attachments.attachments + AttachmentUiModel(
                    id = uploadId,
                    uri = uri,
                    kind = kind,
                    status = AttachmentUploadStatus.Uploading
                )
            )
        )
    }

    notificationStore.fetchDocumentByUri(uri)
        .onSuccess { uploaded ->
            state.update { current ->
                current.copy(
                    attachments = current.attachments.copy(
                        attachments = current.attachments.attachments.replaceAttachmentById(uploadId) { uploaded }
                    )
                )
            }
        }
        .onFailure { error ->
            state.update { current ->
                current.copy(
                    attachments = current.attachments.copy(
                        attachments = current.attachments.attachments.replaceAttachmentById(uploadId) {
                            // Only status and errorMessage change; id, uri and kind stay, and
                            // errorMessage may be null.
                            it.copy(
                                status = AttachmentUploadStatus.Failed,
                                errorMessage = error.localizedMessage
                            )
                        }
                    )
                )
            }
            // Uses the generic string resource when the error carries no localized message.
            effects.send(CreateClaimEffect.ShowSnackBar(error.localizedMessage ?: strings[R.string.alert_something_went_wrong_desc]))
        }
}
