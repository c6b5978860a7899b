package events

/**
 * One accepted event as stored for upload: [json] is the sanitized event, [sizeBytes] its UTF-8 size.
 */
data class EventRecord(
    val id: Long,
    val json: String,
    val timestamp: Long,
    val sent: Boolean,
    val sizeBytes: Int,
)
