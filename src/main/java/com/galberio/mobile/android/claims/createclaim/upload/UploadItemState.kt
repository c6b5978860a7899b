/*
 * Tracks one attachment's upload as an immutable record, with separate retry counts for the file
 * upload and for its metadata sync.
 */
package com.galberio.mobile.android.claims.createclaim.upload

import android.net.Uri

/**
 * Every field is a val, so changing progress or status means making a new instance with copy().
 */
data class UploadItemState(
    val idempotencyKey: String,
    val attachmentId: String,
    val uri: Uri,
    val fileName: String,
    val fileExtension: String,
    val sizeBytes: Long,
    val uploadedBytes: Long = 0,
    val status: UploadStatus = UploadStatus.PENDING,
    val phase: UploadPhase = UploadPhase.UPLOADING,
    val retryCount: Int = 0,
    val metadataRetryCount: Int = 0,
    val errorMessage: String? = null,
    val serverFileId: String? = null,
    val metadataSyncFailed: Boolean = false
)
