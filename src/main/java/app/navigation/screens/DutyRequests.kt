package app.navigation.screens

/** The shipment whose duty disputes are asked for, by the number the scanner read. */
data class GetDisputeRequestParameter(
    val trackingNumber: String,
)

/**
 * An answer that the scanner's duty path asks for and keeps: [DelayedResponseWrapper] holds it once
 * the service answered, null while it is still to come.
 */
sealed class ResponseWrapper<out T> {
    data class DelayedResponseWrapper<out T>(val data: T?) : ResponseWrapper<T>()
}
