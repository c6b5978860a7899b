/*
 * Immutable holder for token loading state, error flag, error code and token text.
 */
package app.appcheck

data class TokenState(
    val error: Boolean = false,
    val loading: Boolean = false,
    val errorCode: String? = "",
    val tokenData: String? = null
)
