package app.telemetry

/**
 * An error met while collecting data: the exception's text and its localized message.
 */
data class ErrorEntry(val error: String, val message: String?)
