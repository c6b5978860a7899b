/*
 * Exception that carries the transaction id of the failed cancellation request alongside its
 * message.
 */
package app.claims.cancel

@Suppress("unused")
class EvtaZoException(
    message: String,
    val transactionId: String
) : Exception(message)
