package dcoresponse

/** Body of a cancel delivery change answer. */
data class CancelDcoResponse(
    val errorCode: String? = null,
    val message: String? = null,
)
