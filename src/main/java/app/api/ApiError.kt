/*
 * Exception holding a backend error code and message; its message text names only the code.
 */
package app.api

data class ApiError(
    val errorCode: String? = "",
    val errorMessage: String? = "",
    val errorDetails: String? = ""
) : Exception("API call failed with error code: $errorCode")
