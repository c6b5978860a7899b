package com.galberio.mobile.android.claims.createclaim.upload

import android.content.Context
import app.documents.UpdateDocumentMetadataUseCase
import app.documents.UploadDocumentUseCase
import app.support.Logger2
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Uploads a claim's documents: each file is read and Base64-encoded, uploaded, then tied to its
 * claim by its metadata. [items] holds every file's state and [progress] the batch's totals.
 */
class UploadManager(
    internal val context: Context,
    private val uploadClaimDocumentUseCase: UploadDocumentUseCase,
    private val updateClaimDocumentMetadataUseCase: UpdateDocumentMetadataUseCase,
) {
    internal val _items = MutableStateFlow<List<UploadItemState>>(emptyList())
    val items: StateFlow<List<UploadItemState>> = _items.asStateFlow()

    internal val _progress = MutableStateFlow(UploadBatchProgress())
    val progress: StateFlow<UploadBatchProgress> = _progress.asStateFlow()

    /** Each file's own job by its idempotency key; a cancelled one is skipped by the batch. */
    internal val perFileJobs: MutableMap<String, Job> = ConcurrentHashMap()

    private var session: Job? = null

    /** Starts uploading [inputs] to the claim; a batch still running is cancelled first. */
    fun start(
        scope: CoroutineScope,
        claimId: String,
        claimNumber: String,
        inputs: List<AttachmentUploadInput>,
        registrationId: String? = null,
        sourcePage: String? = null,
        focusArea: String? = null,
        requestedByRole: String? = null,
    ): Job {
        session?.cancel()
        _items.value = emptyList()
        _progress.value = UploadBatchProgress()
        perFileJobs.clear()
        Logger2.info(
            UploadConfig.LOG_TAG,
            "upload.request claimNumber=$claimNumber page=$sourcePage focus=$focusArea role=$requestedByRole",
        )
        return scope.launch(UploadExceptionHandler(kotlinx.coroutines.CoroutineExceptionHandler.Key)) {
            runUploads(
                attachments = inputs,
                claimId = claimId,
                claimNumber = claimNumber,
                registrationId = registrationId,
                maxRetriesPerFile = UploadConfig.MAX_RETRIES_DEFAULT,
                metadataRetryMax = UploadConfig.METADATA_MAX_RETRIES_DEFAULT,
            )
        }.also { session = it }
    }

    internal suspend fun runSessionGuarded(
        claimId: String,
        claimNumber: String,
        registrationId: String,
        concurrency: Int,
        transportRetryPerFile: Int,
        metadataRetryMax: Int,
    ) {
        try {
            RunBatchCoroutine(
                concurrency,
                this,
                claimId,
                claimNumber,
                registrationId,
                transportRetryPerFile.coerceIn(0, UploadConfig.MAX_RETRIES_CEILING),
                metadataRetryMax.coerceIn(0, UploadConfig.METADATA_MAX_RETRIES_CEILING),
            )()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Logger2.error(UploadConfig.LOG_TAG, "upload.session.error claimId=$claimId", e)
            _progress.update { it.copy(isComplete = true) }
        }
    }

    /** Uploads one file, then ties it to the claim, each step retried up to its limit. */
    internal suspend fun uploadWithRetry(
        state: UploadItemState,
        claimId: String,
        claimNumber: String,
        registrationId: String,
        maxRetries: Int,
        metadataMaxRetries: Int,
    ) {
        var item = state.copy(status = UploadStatus.IN_PROGRESS, phase = UploadPhase.UPLOADING)
        updateItemUnlessCancelled(item)
        val encoded = StreamingBase64Encoder.encode(context, state.uri)
        val request = UploadDocumentRequest(
            claimId = claimId,
            claimNumber = claimNumber,
            fileName = state.fileName,
            fileExtension = state.fileExtension,
            encodedFile = encoded,
        )
        var uploaded: UploadDocumentResponse? = null
        var failure: Throwable? = null
        for (attempt in 0..maxRetries) {
            if (attempt > 0) delay(UploadConfig.RETRY_BACKOFF_MS[attempt - 1])
            val result = uploadClaimDocumentUseCase.uploadDocument(request, state.idempotencyKey)
            val response = result.getOrNull()
            if (response != null && response.isSuccessful()) {
                uploaded = response
                break
            }
            failure = result.exceptionOrNull() ?: IllegalStateException("Upload rejected")
            item = item.copy(retryCount = attempt + 1)
        }
        if (uploaded == null) {
            updateItemUnlessCancelled(item.copy(status = UploadStatus.FAILED, errorMessage = failure?.message ?: "Upload failed"))
            return
        }
        val fileId = uploaded.fileId.orEmpty()
        item = item.copy(serverFileId = fileId, uploadedBytes = item.sizeBytes, phase = UploadPhase.ASSOCIATING)
        updateItemUnlessCancelled(item)
        Logger2.info(UploadConfig.LOG_TAG, "upload.file.done fileId=$fileId registrationId=$registrationId")

        val metadata = UpdateDocumentMetadataRequest(
            claimId = claimId,
            claimNumber = claimNumber,
            fileName = item.fileName,
            fileExtension = item.fileExtension,
            fileId = fileId,
        )
        var associated = false
        for (attempt in 0..metadataMaxRetries) {
            if (attempt > 0) delay(UploadConfig.METADATA_RETRY_BACKOFF_MS[attempt - 1])
            val result = updateClaimDocumentMetadataUseCase.updateDocumentMetadata(metadata, fileId)
            if (result.getOrNull()?.isFullySynced() == true) {
                associated = true
                break
            }
            failure = result.exceptionOrNull()
            item = item.copy(metadataRetryCount = attempt + 1)
        }
        updateItemUnlessCancelled(
            if (associated) {
                item.copy(status = UploadStatus.SUCCESS, phase = UploadPhase.COMPLETED)
            } else {
                // The file reached the server; only its tie to the claim failed.
                item.copy(
                    status = UploadStatus.SUCCESS,
                    phase = UploadPhase.COMPLETED,
                    metadataSyncFailed = true,
                    errorMessage = "Document uploaded but failed to associate with claim: " + (failure?.message ?: "unexpected error"),
                )
            }
        )
    }

    /** Replaces the item of the same key, unless that item was cancelled meanwhile. */
    internal fun updateItemUnlessCancelled(item: UploadItemState) {
        _items.update { items ->
            items.map {
                if (it.idempotencyKey == item.idempotencyKey && it.status != UploadStatus.CANCELLED) item else it
            }
        }
        recomputeProgress()
    }

    /** Rebuilds the batch's totals from the items; whether it is complete is left as it was. */
    internal fun recomputeProgress() {
        val items = _items.value
        _progress.update { current ->
            current.copy(
                totalBytes = items.sumOf { it.sizeBytes },
                uploadedBytes = items.sumOf { it.uploadedBytes },
                totalFiles = items.size,
                successFiles = items.count { it.status == UploadStatus.SUCCESS },
                failedFiles = items.count { it.status == UploadStatus.FAILED || it.status == UploadStatus.CANCELLED },
                inProgressFiles = items.count { it.status == UploadStatus.IN_PROGRESS },
                associatingFiles = items.count { it.phase == UploadPhase.ASSOCIATING },
                associationFailedFiles = items.count { it.metadataSyncFailed },
                hasFailures = items.any { it.status == UploadStatus.FAILED || it.status == UploadStatus.CANCELLED },
                hasAssociationFailures = items.any { it.metadataSyncFailed },
            )
        }
    }
}
