package com.galberio.mobile.android.claims.createclaim.upload

import android.net.Uri

/**
 * Input model for triggering attachment upload.
 *
 * @param attachmentId UI attachment id for correlation
 * @param uri Content uri for file bytes
 * @param idempotencyKey optional per attachment retry key
 */
data class AttachmentUploadInput(
    val attachmentId: String,
    val uri: Uri,
    val idempotencyKey: String? = null
)
