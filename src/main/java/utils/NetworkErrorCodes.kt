package utils

/** The error codes that callApi gives a call that got no answer from the server (no connection, a broken call). */
object NetworkErrorCodes {
    val codes: Set<String> = setOf("-1")
}
