package com.galberio.mobile.android.claims.createclaim.upload

/**
 * Constants for claims document uploads.
 */
object UploadConfig {

    // ── File constraints ──────────────────────────────────────────────────────
    val ALLOWED_EXTENSIONS: Set<String> = setOf("jpg", "jpeg", "png", "tif", "tiff", "bmp", "pdf", "docx")
    const val MAX_ENCODED_BODY_BYTES: Long = 10 * 1024 * 1024
    const val MAX_FILES_PER_BATCH: Int = 23

    // ── Upload defaults ───────────────────────────────────────────────────────
    const val METADATA_FILE_TYPE: String = "Supporting"
    /**
     * The metadata request defaults to false, while UploadDocumentRequest defaults isToBeUploaded
     * to true.
     */
    const val METADATA_IS_TO_BE_UPLOADED: Boolean = false
    const val LOG_TAG: String = "ClaimsDocUpload"

    // ── Concurrency + retry ───────────────────────────────────────────────────
    const val MIN_CONCURRENCY: Int = 2
    const val MID_CONCURRENCY: Int = 3
    const val HIGH_CONCURRENCY: Int = 4
    const val HIGH_WIFI_CONCURRENCY: Int = 5
    /**
     * The default is no retries. RETRY_BACKOFF_MS holds one delay per retry up to
     * MAX_RETRIES_CEILING, so both must grow together.
     */
    const val MAX_RETRIES_DEFAULT: Int = 0
    const val MAX_RETRIES_CEILING: Int = 3
    val RETRY_BACKOFF_MS: List<Long> = listOf(2_000L, 5_000L, 10_000L)

    // ── Claims-specific constants ─────────────────────────────────────────────
    /**
     * Share of the progress total reserved for the metadata association phase.
     */
    const val METADATA_PROGRESS_RESERVE_RATIO: Double = 0.05

    /**
     * Bytes of the encoded body reserved for the JSON around the file content.
     */
    private const val JSON_OVERHEAD_BYTES: Long = 256 * 1024   // 256 KB

    /**
     * Base64 turns every 3 bytes into 4 characters: (10485760 - 262144) / 4 * 3 = 7667712 bytes.
     * It stands after the constants it is computed from, which a constant must.
     */
    const val MAX_FILE_SIZE_BYTES: Long = (MAX_ENCODED_BODY_BYTES - JSON_OVERHEAD_BYTES) / 4 * 3  // ≈ 7.3 MB

    /**
     * Number of files enqueued at a time.
     */
    const val ENQUEUE_BUFFER_SIZE: Int = 4

    /**
     * Chunk size (in bytes) for reading stream data. 48 KB (49152) encodes to
     * 64 KB of Base64.
     */
    const val STREAM_CHUNK_BYTES: Int = 48 * 1024

    /**
     * Separate retry limits for the metadata association step.
     */
    const val METADATA_MAX_RETRIES_CEILING: Int = 3
    /**
     * METADATA_RETRY_BACKOFF_MS has three entries, matching METADATA_MAX_RETRIES_CEILING.
     */
    const val METADATA_MAX_RETRIES_DEFAULT: Int = 0

    /** Exponential backoff for metadata retries (1 s → 2 s → 4 s). */
    val METADATA_RETRY_BACKOFF_MS: List<Long> = listOf(1_000L, 2_000L, 4_000L)
}
