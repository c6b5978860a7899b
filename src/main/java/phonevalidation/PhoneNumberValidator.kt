package phonevalidation

import validation.AddressResult

/**
 * A phone number after the fixed "+1" country code: ten digits, which spaces, dashes, dots and
 * parentheses may separate; anything else is invalid, with [message]. Blank text passes (a
 * required field says so itself).
 */
class PhoneNumberValidator(private val message: String) : (String) -> AddressResult {
    override fun invoke(text: String): AddressResult {
        if (text.isBlank()) return AddressResult.Valid
        val digits = text.filterNot { it == ' ' || it == '-' || it == '.' || it == '(' || it == ')' }
        return if (digits.length == 10 && digits.all { it.isDigit() }) AddressResult.Valid else AddressResult.Invalid(message)
    }
}
