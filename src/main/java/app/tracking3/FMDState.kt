package app.tracking3

/**
 * Defaults describe an idle state: no error, not loading, no response.
 */
data class FMDState(
    val error: Boolean = false,
    val loading: Boolean = false,
    val errorCode: String? = "",
    val fmdResponse: FmdResponse? = null
)
