/*
 * Backs a screen where the user picks files, accepts terms and uploads the files to a claim
 * through UploadManager, then follows the upload on a confirmation view. submitDocuments writes
 * the claim ids and one string per file into SavedStateHandle before starting the upload. After
 * the view model is recreated, init parses those strings back into the list and the confirmation.
 * A collector started in init turns every change of the manager's items or progress into a new
 * confirmation state, using selectedAttachments and restored to pick the phase. reset, also
 * reached through onDone, removes the saved keys and clears both fields.
 */
package upload.claims

import android.content.Context
import android.net.Uri
import analytics.ClaimsAnalytics
import com.galberio.mobile.android.R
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
import com.galberio.mobile.android.claims.createclaim.upload.AttachmentUploadInput
import com.galberio.mobile.android.claims.createclaim.upload.UploadBatchProgress
import com.galberio.mobile.android.claims.createclaim.upload.UploadItemState
import com.galberio.mobile.android.claims.createclaim.upload.UploadManager
import com.galberio.mobile.android.claims.createclaim.upload.UploadStatus
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ObnoVioViewModel(
    private val uploadManager: UploadManager,
    private val savedState: SavedStateHandle,
    private val getUserData: UserDataSource,
) : ViewModel() {

    /**
     * Editing state: picked attachments, error message, consent and selected role.
     */
    private val mutableUiState = MutableStateFlow(ObnoVioUiState())
    val uiState: StateFlow<ObnoVioUiState> = mutableUiState.asStateFlow()

    /**
     * Rebuilt only by updateConfirmationState, or set back to its default by reset.
     */
    private val mutableConfirmationState = MutableStateFlow(ObnoVioConfirmationUiState())
    val confirmationState: StateFlow<ObnoVioConfirmationUiState> = mutableConfirmationState.asStateFlow()

    /**
     * Stays at the default preference until loadUserData succeeds; a failed load is dropped by
     * runCatching.
     */
    private val mutableUserPreference = mutableStateOf(UserDataPreference())
    val userDataPreference: MutableState<UserDataPreference> = mutableUserPreference

    /**
     * The files of the last submit or restore; they stand in as placeholders while the manager has
     * no items and set a lower bound for the total.
     */
    private var selectedAttachments: List<ObnoVioAttachment> = emptyList()
    /**
     * True once a list came from saved state or a submit; until then an idle manager shows as
     * Uploading instead of Failed.
     */
    private var restored: Boolean = false
    /**
     * Blocks a second submit until the running batch reports completion.
     */
    private var uploading: Boolean = false

    init {
        viewModelScope.launch {
            runCatching { getUserData.loadUserData() }
                .onSuccess { mutableUserPreference.value = it }
        }
        viewModelScope.launch {
            // combine emits once both flows have a value and again on every change of either, so
            // the confirmation always reflects the latest pair.
            combine(uploadManager.items, uploadManager.progress) { items, progress ->
                items to progress
            }.collect { (items, progress) ->
                updateConfirmationState(items, progress)
            }
        }
        // The saved list is read as ArrayList, then as List; with neither present nothing is
        // restored.
        val payloads = (savedState.get<ArrayList<String>>(KEY_ATTACHMENTS_PAYLOAD)
            ?: savedState.get<List<String>>(KEY_ATTACHMENTS_PAYLOAD))
            .orEmpty()
        // Payloads that do not parse are skipped, so a partly bad list restores only the good
        // entries.
        val restoredAttachments = payloads.mapNotNull { parsePayload(it) }
        if (restoredAttachments.isNotEmpty()) {
            selectedAttachments = restoredAttachments
            mutableUiState.update { it.copy(attachments = restoredAttachments) }
            restored = true
            // Computed right away from the manager's current values, now that restored and
            // selectedAttachments are set.
            updateConfirmationState(uploadManager.items.value, uploadManager.progress.value)
        }
    }

    // Payloads have the form "uri||fileName||id".
    private fun parsePayload(payload: String): ObnoVioAttachment? {
        if (payload.isBlank()) return null
        val first = payload.indexOf("||")
        val last = payload.lastIndexOf("||")
        // A single separator makes first equal last, so "a||b" is rejected.
        if (first < 0 || last <= first) return null
        val uriString = payload.substring(0, first)
        val fileName = payload.substring(first + 2, last)
        val id = payload.substring(last + 2)
        // An empty file name is accepted, but a blank uri or id is not.
        if (uriString.isBlank() || id.isBlank()) return null
        val uri = runCatching { Uri.parse(uriString) }.getOrNull() ?: return null
        return ObnoVioAttachment(id, fileName, uri)
    }

    private fun updateConfirmationState(
        items: List<UploadItemState>,
        progress: UploadBatchProgress,
    ) {
        // Before the manager reports any item, each selected file is shown as Uploading so the
        // list does not appear empty.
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

        // Missing or blank ids become "pending" for the builder only; the state itself gets the
        // raw claim number, which may be empty.
        val claimNumber = savedState.get<String>(KEY_CLAIM_NUMBER).orEmpty().ifBlank { "pending" }
        val claimId = savedState.get<String>(KEY_CLAIM_ID).orEmpty().ifBlank { "pending" }
        val confirmationState = ConfirmationStateBuilder.build(
            attachments = attachments,
            commodities = null,
            claimNumber = claimNumber,
            claimId = claimId,
            progress = progress.takeIf { it.totalFiles > 0 },
        )
        // Checked in order, first match wins. A fresh screen with nothing restored or running is
        // Uploading. Any failure is Failed, as is an empty result with nothing selected.
        // Everything else is Success.
        val phase = when {
            !restored && items.isEmpty() && progress.totalFiles == 0 -> ConfirmationPhase.Uploading
            confirmationState.isUploading -> ConfirmationPhase.Uploading
            confirmationState.hasFailure -> ConfirmationPhase.Failed
            confirmationState.total == 0 && selectedAttachments.isEmpty() -> ConfirmationPhase.Failed
            else -> ConfirmationPhase.Success
        }
        mutableConfirmationState.update {
            it.copy(
                phase = phase,
                uploaded = confirmationState.uploaded,
                total = maxOf(confirmationState.total, selectedAttachments.size),
                progress = confirmationState.progress,
                isUploading = phase == ConfirmationPhase.Uploading,
                claimNumber = savedState.get<String>(KEY_CLAIM_NUMBER).orEmpty(),
            )
        }
    }

    private fun UploadItemState.toAttachmentUiModel(): AttachmentUiModel = AttachmentUiModel(
        id = attachmentId,
        fileName = fileName,
        uri = uri,
        size = sizeBytes.takeIf { it > 0L },
        kind = AttachmentKind.Unknown,
        uploadStatus = when (status) {
            UploadStatus.PENDING -> AttachmentUploadStatus.Idle
            UploadStatus.IN_PROGRESS -> AttachmentUploadStatus.Uploading
            UploadStatus.SUCCESS -> AttachmentUploadStatus.Uploaded
            // A cancelled upload is shown the same as a failed one.
            UploadStatus.FAILED, UploadStatus.CANCELLED -> AttachmentUploadStatus.Failed
        },
        remoteUrl = serverFileId,
        errorMessage = errorMessage,
    )

    fun clearErrorMessage() {
        mutableUiState.update { it.clearError() }
    }

    /** Adds the picked files to the list; a file already listed (same uri) is not added twice. */
    fun onFilesPicked(files: List<ObnoVioAttachment>) {
        mutableUiState.update { state ->
            val known = state.attachments.map { it.uri }.toSet()
            state.copy(attachments = state.attachments + files.filter { it.uri !in known })
        }
    }

    fun removeAttachment(attachment: ObnoVioAttachment) {
        // Matches by id, so every entry sharing that id is removed.
        mutableUiState.update { state -> state.copy(attachments = state.attachments.filter { it.id != attachment.id }) }
    }

    fun showAttachmentLimitError() {
        // The limit itself is not checked here; callers call this when a pick would exceed it.
        mutableUiState.update { it.copy(errorMessage = uploadManager.context.getString(R.string.claim_file_max_exceeded, 20)) }
    }

    fun onConsentChanged(accepted: Boolean) {
        mutableUiState.update { it.copy(termsAccepted = accepted) }
    }

    /**
     * Uploads the listed files to the claim and, once every one is tied to it, calls [onSubmitted].
     * A blank claim, an empty list or a failed upload leaves the screen with the error shown.
     */
    fun submitDocuments(
        context: Context,
        claimId: String,
        claimNumber: String,
        registrationId: String,
        claimType: String,
        onSubmitted: () -> Unit,
    ) {
        val attachments = uiState.value.attachments
        if (claimId.isBlank() || claimNumber.isBlank() || attachments.isEmpty()) {
            // An empty list takes precedence: it shows the attachments-required message even when
            // the claim ids are blank too.
            val message = if (attachments.isEmpty()) R.string.activity_validation_attachments_required else R.string.add_claim_documents_confirmation_failed
            mutableUiState.update { it.copy(errorMessage = context.getString(message)) }
            return
        }
        // Checked after validation, so an invalid call still shows its error while an upload is
        // running.
        if (uploading) return
        uploading = true
        selectedAttachments = attachments
        restored = true
        // Saved before the upload starts, so a recreated view model can restore the claim and the
        // list.
        savedState[KEY_CLAIM_ID] = claimId
        savedState[KEY_CLAIM_NUMBER] = claimNumber
        savedState[KEY_REGISTRATION_ID] = registrationId
        // "||" in a file name is replaced by a space so parsePayload's first/last split stays
        // correct; "a||b.pdf" is saved as "a b.pdf".
        savedState[KEY_ATTACHMENTS_PAYLOAD] = ArrayList(attachments.map { "${it.uri}||${it.fileName.replace("||", " ")}||${it.id}" })
        uploadManager.start(
            viewModelScope, claimId, claimNumber,
            attachments.map { AttachmentUploadInput(attachmentId = it.id, uri = it.uri) },
            registrationId = registrationId.ifBlank { null },
            sourcePage = "claim-detail",
            focusArea = claimType.ifBlank { null },
            requestedByRole = uiState.value.selectedRole?.let { "Reported by ${it.name}" },
        )
        viewModelScope.launch {
            // Suspends until the first progress value that reports completion.
            val done = uploadManager.progress.first { it.isComplete }
            uploading = false
            // A file uploaded but not tied to the claim did not reach it either.
            val failed = uploadManager.items.value.filter { it.status != UploadStatus.SUCCESS || it.metadataSyncFailed }
            // Either the batch reports failures or at least one item did not fully succeed.
            if (done.hasFailures || failed.isNotEmpty()) {
                // The files that did not reach the claim stay listed with their reason.
                val reasons = failed.associate { it.attachmentId to (it.errorMessage ?: "") }
                mutableUiState.update { state ->
                    state.copy(
                        attachments = state.attachments.filter { it.id in reasons }.map { it.copy(errorMessage = reasons[it.id]) },
                        errorMessage = context.getString(R.string.add_claim_documents_generic_error),
                    )
                }
            } else {
                // On full success the list is cleared before onSubmitted runs. The saved keys
                // remain until reset.
                mutableUiState.update { it.copy(attachments = emptyList()) }
                onSubmitted()
            }
        }
    }

    /** The confirmation is closed: its outcome is logged and the uploads' state forgotten. */
    fun onDone(state: ObnoVioConfirmationUiState, userData: UserDataPreference) {
        // The phase the user saw is logged before reset clears the state.
        ClaimsAnalytics.trackConfirmationDone(state.phase, userData)
        reset()
    }

    fun reset() {
        // uiState, the uploading flag and the manager's own items are left untouched.
        restored = false
        selectedAttachments = emptyList()
        savedState.remove<String>(KEY_CLAIM_ID)
        savedState.remove<String>(KEY_CLAIM_NUMBER)
        savedState.remove<String>(KEY_REGISTRATION_ID)
        savedState.remove<List<String>>(KEY_ATTACHMENTS_PAYLOAD)
        mutableConfirmationState.value = ObnoVioConfirmationUiState()
    }

    /**
     * SavedStateHandle keys; the payload key holds one "uri||fileName||id" string per file.
     */
    private companion object {
        const val KEY_ATTACHMENTS_PAYLOAD = "acd_payload"
        const val KEY_CLAIM_NUMBER = "acd_claim_number"
        const val KEY_CLAIM_ID = "acd_claim_id"
        const val KEY_REGISTRATION_ID = "acd_registration_id"
    }
}
