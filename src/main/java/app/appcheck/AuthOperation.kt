package app.appcheck

/**
 * The token service's operations, named in the error a failed call reports: the service's own
 * message where [format] is told to pass it on, else the operation's failure.
 */
enum class AuthOperation(private val operation: String) {
    TOKEN("Token Fetch"),
    VALIDATE("Token Validation"),
    AUTHORIZE("Authorization"),
    REFRESH("Token Refresh");

    fun format(message: String?, passMessage: Boolean): String =
        if (passMessage && !message.isNullOrBlank()) message else "$operation Failure"

    fun formatErrorMessage(message: String?, passMessage: Boolean) = format(message, passMessage)

    fun buildMessage(message: String?, passMessage: Boolean) = format(message, passMessage)
}
