package com.galberio.mobile.android.claims.createclaim.model

/**
 * Upload state of a single attachment.
 */
enum class AttachmentUploadStatus {
    /**
     * Idle is the default for a newly created attachment before any upload starts.
     */
    Idle,
    Uploading,
    Uploaded,
    Failed
}
