package upload.claims

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.checkout.requests.UserDataSource
import app.documents.ConfirmationStateBuilder
import com.galberio.mobile.android.claims.adddocuments.model.ObnoVioAttachment
import com.galberio.mobile.android.claims.adddocuments.model.ObnoVioConfirmationUiState
import com.galberio.mobile.android.claims.adddocuments.model.ObnoVioUiState
import com.galberio.mobile.android.claims.adddocuments.model.ConfirmationPhase
import com.galberio.mobile.android.claims.createclaim.model.AttachmentKind
import com.galberio.mobile.android.claims.createclaim.model.AttachmentState
import com.galberio.mobile.android.claims.createclaim.model.AttachmentUiModel
import com.galberio.mobile.android.claims.createclaim.model.AttachmentUploadStatus
import com.galberio.mobile.android.claims.createclaim.upload.UploadBatchProgress
import com.galberio.mobile.android.claims.createclaim.upload.UploadItemState
import com.galberio.mobile.android.claims.createclaim.upload.UploadManager
import com.galberio.mobile.android.claims.createclaim.upload.UploadStatus
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ObnoVioViewModel(
    private val uploadManager: UploadManager,
    private val savedState: SavedStateHandle,
    private val getUserData: UserDataSource,
) : ViewModel() {

    private val mutableUiState = MutableStateFlow(ObnoVioUiState())
    val uiState: StateFlow<ObnoVioUiState> = mutableUiState.asStateFlow()

    private val mutableConfirmationState = MutableStateFlow(ObnoVioConfirmationUiState())
    val confirmationState: StateFlow<ObnoVioConfirmationUiState> = mutableConfirmationState.asStateFlow()

    private val mutableUserPreference = mutableStateOf(UserDataPreference())
    val userPreference: MutableState<UserDataPreference> = mutableUserPreference

    private var selectedAttachments: List<ObnoVioAttachment> = emptyList()
    private var restored: Boolean = false

    init {
        viewModelScope.launch {
            runCatching { getUserData.loadUserData() }
                .onSuccess { mutableUserPreference.value = it }
        }
        viewModelScope.launch {
            combine(uploadManager.items, uploadManager.progress) { items, progress ->
                items to progress
            }.collect { (items, progress) ->
                updateConfirmationState(items, progress)
            }
        }
        // The payload may come back as an ArrayList or as a plain List, so both reads are tried; a
        // missing key gives an empty list.
        val payloads = (savedState.get<ArrayList<String>>(KEY_ATTACHMENTS_PAYLOAD)
            ?: savedState.get<List<String>>(KEY_ATTACHMENTS_PAYLOAD))
            .orEmpty()
        // Entries that cannot be parsed are dropped silently rather than failing the whole
        // restore.
        val restoredAttachments = payloads.mapNotNull { parsePayload(it) }
        if (restoredAttachments.isNotEmpty()) {
            selectedAttachments = restoredAttachments
            mutableUiState.update { it.copy(selectedAttachments = restoredAttachments) }
            // Marks that attachments were already chosen, so an empty upload queue is not read as
            // "still starting".
            restored = true
            // Pushes a confirmation state at once from the current flow values instead of waiting
            // for the collector to emit.
            updateConfirmationState(uploadManager.items.value, uploadManager.progress.value)
        }
    }

    // Payloads have the form "uri||fileName||id".
    private fun parsePayload(payload: String): ObnoVioAttachment? {
        if (payload.isBlank()) return null
        val first = payload.indexOf("||")
        val last = payload.lastIndexOf("||")
        if (first < 0 || last <= first) return null
        val uriString = payload.substring(0, first)
        val fileName = payload.substring(first + 2, last)
        val id = payload.substring(last + 2)
        if (uriString.isBlank() || id.isBlank()) return null
        val uri = runCatching { Uri.parse(uriString) }.getOrNull() ?: return null
        return ObnoVioAttachment(id, fileName, uri)
    }

    private fun updateConfirmationState(
        items: List<UploadItemState>,
        progress: UploadBatchProgress,
    ) {
        // Before the upload manager reports any items, the restored selection is shown as
        // uploading so the screen is not empty.
        val attachments = if (items.isEmpty()) {
            if (selectedAttachments.isEmpty()) {
                AttachmentState()
            } else {
                AttachmentState(
                    selectedAttachments.map { attachment ->
                        AttachmentUiModel(
                            id = attachment.id,
                            fileName = attachment.fileName,
                            uri = attachment.uri,
                            kind = AttachmentKind.Unknown,
                            uploadStatus = AttachmentUploadStatus.Uploading,
                        )
                    },
                )
            }
        } else {
            AttachmentState(items.map { it.toAttachmentUiModel() })
        }

        // A placeholder keeps the builder input non-blank, while the stored state further down
        // uses the raw, possibly empty, number.
        val claimNumber = savedState.get<String>(KEY_CLAIM_NUMBER).orEmpty().ifBlank { "pending" }
        val claimId = savedState.get<String>(KEY_CLAIM_ID).orEmpty().ifBlank { "pending" }
        val confirmationState = ConfirmationStateBuilder.build(
            attachments = attachments,
            commodities = null,
            claimNumber = claimNumber,
            claimId = claimId,
            progress = progress.takeIf { it.totalFiles > 0 },
        )
        val phase = when {
            // A fresh, unrestored screen with no items and no files counts as uploading and not
            // yet failed.
            !restored && items.isEmpty() && progress.totalFiles == 0 -> ConfirmationPhase.Uploading
            confirmationState.isUploading -> ConfirmationPhase.Uploading
            confirmationState.hasFailure -> ConfirmationPhase.Failed
            // Failure is reported only when the builder counts nothing and nothing was selected
            // either.
            confirmationState.total == 0 && selectedAttachments.isEmpty() -> ConfirmationPhase.Failed
            else -> ConfirmationPhase.Success
        }
        mutableConfirmationState.update {
            it.copy(
                phase = phase,
                uploadedCount = confirmationState.uploaded,
                totalCount = maxOf(confirmationState.total, selectedAttachments.size),
                progress = confirmationState.progress,
                isLoading = phase == ConfirmationPhase.Uploading,
                claimNumber = savedState.get<String>(KEY_CLAIM_NUMBER).orEmpty(),
            )
        }
    }

    private fun UploadItemState.toAttachmentUiModel(): AttachmentUiModel = AttachmentUiModel(
        id = attachmentId,
        fileName = fileName,
        uri = uri,
        sizeBytes = sizeBytes.takeIf { it > 0L },
        kind = AttachmentKind.Unknown,
        uploadStatus = when (status) {
            UploadStatus.PENDING -> AttachmentUploadStatus.Idle
            UploadStatus.IN_PROGRESS -> AttachmentUploadStatus.Uploading
            UploadStatus.SUCCESS -> AttachmentUploadStatus.Uploaded
            // A cancelled upload is shown the same as a failed one.
            UploadStatus.FAILED, UploadStatus.CANCELLED -> AttachmentUploadStatus.Failed
        },
        serverFileId = serverFileId,
        errorMessage = errorMessage,
    )

    fun reset() {
        restored = false
        selectedAttachments = emptyList()
        // Clearing these keys stops a later recreation from restoring the old claim or its
        // attachments.
        savedState.remove<String>(KEY_CLAIM_ID)
        savedState.remove<String>(KEY_CLAIM_NUMBER)
        savedState.remove<String>(KEY_REGISTRATION_ID)
        savedState.remove<List<String>>(KEY_ATTACHMENTS_PAYLOAD)
        mutableConfirmationState.value = ObnoVioConfirmationUiState()
    }

    private companion object {
        const val KEY_ATTACHMENTS_PAYLOAD = "acd_payload"
        const val KEY_CLAIM_NUMBER = "acd_claim_number"
        const val KEY_CLAIM_ID = "acd_claim_id"
        const val KEY_REGISTRATION_ID = "acd_registration_id"
    }
}
