/*
 * Pairs an attachment id with a remote URL.
 */
package com.galberio.mobile.android.claims.createclaim.model

data class AttachmentUploadResult(
    val attachmentId: String,
    val remoteUrl: String
)
