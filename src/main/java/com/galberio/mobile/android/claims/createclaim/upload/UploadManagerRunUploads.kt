/*
 * Turns attachment inputs into per-file upload state, publishes that list, and starts the upload
 * session only when some file passed validation. Each input goes through
 * FileValidator.validateWithCompression. An Ok result becomes a PENDING item carrying the
 * validated uri, name, extension and size. An Error result or a thrown exception becomes a FAILED
 * item with the input's own uri and a size of 0. The list is written to _items and progress is
 * recomputed before the session, which gets device-based concurrency and the two retry limits, is
 * started.
 */
package com.galberio.mobile.android.claims.createclaim.upload

import kotlinx.coroutines.flow.update
import app.support.Logger2
import java.util.UUID

/**
 * Validates up to 23 attachments, publishes them sorted by size and runs the upload session
 * for the ones that passed validation.
 */
internal suspend fun UploadManager.runUploads(
    attachments: List<AttachmentUploadInput>,
    claimId: String,
    claimNumber: String,
    registrationId: String?,
    maxRetriesPerFile: Int,
    metadataRetryMax: Int,
) {
    // Inputs past the 23rd are dropped here and get no item state at all, not even a FAILED one.
    val limited = attachments.take(23)
    // Each kept input yields exactly one item; a missing idempotencyKey is replaced by a random
    // UUID, so two runs of the same keyless input get different keys.
    val states = limited.map { input ->
        runCatching {
            // Compression (when needed) and validation before the item enters the upload queue.
            when (val v = FileValidator.validateWithCompression(context, input.uri)) {
                is FileValidator.Result.Ok ->
                    UploadItemState(
                        idempotencyKey = input.idempotencyKey ?: java.util.UUID.randomUUID().toString(),
                        attachmentId = input.attachmentId,
                        uri = v.uri,
                        fileName = v.fileName,
                        fileExtension = v.extension,
                        sizeBytes = v.sizeBytes,
                        status = UploadStatus.PENDING,
                    )
                is FileValidator.Result.Error ->
                    UploadItemState(
                        idempotencyKey = input.idempotencyKey ?: java.util.UUID.randomUUID().toString(),
                        attachmentId = input.attachmentId,
                        uri = input.uri,
                        fileName = input.uri.lastPathSegment.orEmpty(),
                        fileExtension = "",
                        sizeBytes = 0L,
                        status = UploadStatus.FAILED,
                        errorMessage = v.reason,
                    )
            }
        }.getOrElse { e ->
            Logger2.error("ClaimsDocUpload", "upload.validate.error id=${input.attachmentId}", e as? Exception ?: Exception(e))
            // Reached when validation or building the item throws; non-Exception throwables are
            // wrapped for the logger, and the item falls back to a fixed message when the
            // throwable has no localized one.
            UploadItemState(
                idempotencyKey = input.idempotencyKey ?: java.util.UUID.randomUUID().toString(),
                attachmentId = input.attachmentId,
                uri = input.uri,
                fileName = input.uri.lastPathSegment.orEmpty(),
                fileExtension = "",
                sizeBytes = 0L,
                status = UploadStatus.FAILED,
                errorMessage = e.localizedMessage ?: "Validation failed",
            )
        }
    }.sortedBy { it.sizeBytes }
    // Failed items have size 0, so they sort ahead of validated files: sizes 5000, failed, 1200
    // publish as failed(0), 1200, 5000.
    _items.value = states
    // Runs after the new list is set and before any upload begins.
    recomputeProgress()

    // Only Ok results are created as PENDING, so this is exactly the validated subset.
    val toUpload = states.filter { it.status == UploadStatus.PENDING }
    if (toUpload.isEmpty()) {
        // Nothing to upload: no file passed validation.
        _progress.update { it.copy(isComplete = true) }
        // Returning here skips both the start log and the session.
        return
    }
    val concurrency = DeviceCapabilities.resolveConcurrency(context)
    Logger2.info(
        "ClaimsDocUpload",
        "upload.start claimId=$claimId files=${toUpload.size} concurrency=$concurrency",
    )

    // A null registrationId is passed on as an empty string, and maxRetriesPerFile becomes the
    // per-file transport retry limit.
    runSessionGuarded(
        claimId = claimId,
        claimNumber = claimNumber,
        registrationId = registrationId.orEmpty(),
        concurrency = concurrency,
        transportRetryPerFile = maxRetriesPerFile,
        metadataRetryMax = metadataRetryMax,
    )
}
