package alertmodel

/** The message ids of an e-mail alert's two inputs; null where that input is valid. */
data class InputErrors(
    val emailError: Int? = null,
    val nameError: Int? = null,
)
