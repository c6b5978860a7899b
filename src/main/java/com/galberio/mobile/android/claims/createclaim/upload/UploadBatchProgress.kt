package com.galberio.mobile.android.claims.createclaim.upload

/**
 * Aggregate progress snapshot for an entire upload batch.
 */
data class UploadBatchProgress(
    val totalBytes: Long = 0,
    val uploadedBytes: Long = 0,
    val totalFiles: Int = 0,
    val successFiles: Int = 0,
    val failedFiles: Int = 0,
    val inProgressFiles: Int = 0,
    val associatingFiles: Int = 0,
    val associationFailedFiles: Int = 0,
    val isComplete: Boolean = false,
    val hasFailures: Boolean = false,
    val hasAssociationFailures: Boolean = false,
) {
    /**
     * Fraction of uploaded bytes out of [totalBytes], clamped to [0.0, 1.0].
     * Is 1 when [totalBytes] is not positive and 0 when the ratio is not finite.
     */
    val fraction: Float
        get() = if (totalBytes <= 0L) 1f
                else (uploadedBytes.toFloat() / totalBytes).let { f ->
                    if (f.isNaN() || f.isInfinite()) 0f else f.coerceIn(0f, 1f)
                }
}
