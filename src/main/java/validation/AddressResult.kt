package validation

/**
 * The outcome of checking one form field: [Valid], or [Invalid] with the message to show; for an
 * address lookup, [Found] with the address, or [NotFound].
 */
sealed class AddressResult {
    object Valid : AddressResult()

    data class Invalid(val message: String) : AddressResult()

    data class Found(val address: String) : AddressResult()

    object NotFound : AddressResult()
}
