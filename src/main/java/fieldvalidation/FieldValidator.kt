package fieldvalidation

import validation.AddressResult

/** A required text field: blank text is invalid, with [message]. */
class FieldValidator(private val message: String) : (String) -> AddressResult {
    override fun invoke(text: String): AddressResult =
        if (text.isBlank()) AddressResult.Invalid(message) else AddressResult.Valid
}
